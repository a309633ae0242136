/*
 * Robolectric tests of the chat cases where input is refused, turned away or routed elsewhere. The
 * cases are consulting a doctor without online consulting or without a chat account, blank text,
 * voice recordings that are cancelled, too short or empty, a missing picture, a message from a
 * peer other than the open chat's, and the conversation list's back path and empty page. Each test
 * starts from ChatSupport.setUp, which starts the test server and logs the chat service out, and
 * then logs a member and/or a chat user in. Server answers arrive asynchronously, so checks first
 * wait with TestServer.waitFor for a toast, adapter or view, and chat events are flushed with
 * ShadowLooper.idleMainLooper.
 */
package com.cn.galrivio.ehealth.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.set.Members;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.doctordetail.DoctorDetailActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.TextMessageBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The rules and error paths the chat tests rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatRulesTest {

    /**
     * Runs before every test, so each one begins with a started server, no chat user logged in,
     * mounted storage and chat helpers bound to the current application.
     */
    @Before
    public void setUp() {
        ChatSupport.setUp();
    }

    private static void consultClick(DoctorDetailActivity page, String doctorName) {
        // The click waits until the doctor's name has loaded from the server, so the consult
        // button acts on a filled page rather than an empty one; the wait is bounded at 10000 ms.
        TestServer.waitFor(() -> doctorName.equals(((TextView) page.findViewById(R.id.tv_name)).getText().toString()), 10000);
        page.findViewById(R.id.tv_consult).performClick();
    }

    /** The server refuses a doctor without online consulting; a chat login that fails shows why; neither opens a chat. */
    @Test
    public void refusedConsultAndFailedChatLoginShowToastsAndOpenNoChat() throws Exception {
        Members.loginNew();
        // Cleared before either page is opened, so the consult on the open doctor below reaches
        // the chat login with no account to log in with.
        EHealthApplication.hanxinaccount = null;
        // Doctor id 4 is expected to be the doctor without online consulting, whose name the click
        // waits for.
        DoctorDetailActivity closed = Robolectric.buildActivity(DoctorDetailActivity.class,
                new Intent().putExtra("doctor_id", "4")).setup().get();
        consultClick(closed, "刘芳");
        // The refusal comes back only as a toast, so the check waits for any toast before reading
        // its text.
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals("该医生暂未开通在线咨询", ShadowToast.getTextOfLatestToast());
        // A refused consult must not start the chat screen.
        assertNull(shadowOf(closed).getNextStartedActivity());

        // no chat account was fetched for this member: the chat login fails
        DoctorDetailActivity open = Robolectric.buildActivity(DoctorDetailActivity.class,
                new Intent().putExtra("doctor_id", "2")).setup().get();
        consultClick(open, "李敏");
        // Waiting for a count of 2 rather than a non-null toast matters because the refusal toast
        // above is already the latest; a non-null check would pass before the login failure shows.
        TestServer.waitFor(() -> ShadowToast.shownToastCount() == 2, 10000);
        assertEquals("联系失败：用户名不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(open).getNextStartedActivity());

        // The failed login leaves the chat service logged out.
        assertFalse(EMChat.getInstance().isLoggedIn());
    }

    /** Blank text is not sent; a voice released above the button, too short or not written is not sent; a missing picture is refused. */
    @Test
    public void inputThatIsNotSent() throws Exception {
        // Every refused input below must leave this conversation with no message, which the last
        // check confirms.
        ChatSupport.chatLogin("tourist-rules");
        ChatActivity chat = ChatJobsTest.openChat(new Intent().putExtra("HXOPPOSITE", "kefutest"));
        EMConversation conversation = EMChatManager.getInstance().getConversation("kefutest");
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("   ");
        chat.findViewById(R.id.btn_send).performClick();

        // Switches to voice mode so the press-to-speak button takes the touches.
        chat.findViewById(R.id.btn_set_mode_voice).performClick();
        Button speak = (Button) chat.findViewById(R.id.btn_press_to_speak);
        // no storage: the press only says so and records nothing, and the release finds no dialog
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; y 10 lies
        // inside the button.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(chat.voiceRecorder.isRecording());
        // With storage removed the press showed no recording dialog, so the release must cope with
        // none being there.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // Storage is mounted again so the remaining voice cases can record.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // held, moved above the button, released there: discarded
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // y -50 lies above the button's top edge, which switches both the volume hint and the
        // button label to the cancel prompt.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, -50, 0));
        assertEquals("松开手指，取消发送", chat.volumeText.getText().toString());
        assertEquals("松开手指，取消发送", speak.getText().toString());
        // The path is read while recording, so the check after release can confirm the discarded
        // file was deleted.
        File cancelled = new File(chat.voiceRecorder.getVoiceFilePath());
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, -50, 0));
        assertFalse(cancelled.exists());
        // After the release the button returns to its resting label.
        assertEquals("按住  说话", speak.getText().toString());
        // released at once: too short
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Writing 600 bytes makes the recorder's file exist with content, so the refusal comes
        // from the short press and not from an empty file.
        try (FileOutputStream microphone = new FileOutputStream(chat.voiceRecorder.getVoiceFilePath())) {
            microphone.write(new byte[600]);
        }
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        // nothing written by the recorder
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("录音失败，请检查录音权限", ShadowToast.getTextOfLatestToast());

        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.btn_picture).performClick();
        // The picture button starts a picker, and the test answers it with a file URI under the
        // app's files directory that was never created.
        Intent pick = shadowOf(chat).getNextStartedActivity();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(chat.getFilesDir(), "gone.png"))));
        assertEquals("图片找不到", ShadowToast.getTextOfLatestToast());
        // Flushes any queued work before counting, so a send posted to the main thread would be
        // counted.
        ShadowLooper.idleMainLooper();
        assertEquals(0, conversation.getMsgCount());
    }

    /** A message from another doctor does not enter the open chat: it is kept in its own conversation and notified. */
    @Test
    public void messageFromAnotherPeerIsNotifiedNotShownHere() throws Exception {
        ChatSupport.chatLogin("p-rules-peer");
        // HXOPPOSITE is the shown contact name and DOCTORHXA the peer's chat account, so messages
        // from d2 belong to this chat.
        ChatActivity chat = ChatJobsTest.openChat(new Intent().putExtra("HXOPPOSITE", "李敏").putExtra("DOCTORHXA", "d2"));
        // d2 is the open chat's peer and d3 is another peer.
        EMChatManager.receiveMessage("d2", new TextMessageBody("您好"));
        EMChatManager.receiveMessage("d3", new TextMessageBody("检查结果出来了"));
        // Delivers both messages on the main thread before the list and notifications are checked.
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) chat.findViewById(R.id.message_list);
        // One row only: d2's message is shown, and d3's is not.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("您好", ((TextMessageBody) chat.conversation.getMessage(0).getBody()).getMessage());
        // d3's message is kept in its own conversation rather than dropped.
        assertEquals(1, EMChatManager.getInstance().getConversation("d3").getMsgCount());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, so the message of the open chat's peer raises none
        // and d3's raises one.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // The ticker joins a fixed sender label and the message text with ": ".
        assertEquals("益医生: 检查结果出来了", shadowOf(manager).getAllNotifications().get(0).tickerText.toString());
    }

    /**
     * Opened from a notification of a sender who is no contact (no HXOPPOSITE): the chat is with the
     * sender's account; back goes to the conversation list, and its back to the main screen.
     */
    @Test
    public void chatWithoutContactNameUsesAccountAndBackGoesToList() throws Exception {
        Member member = Members.loginNew();
        // The chat user is named from the member id with a "p" prefix, so the conversation list
        // below belongs to this member.
        ChatSupport.chatLogin("p" + member.member_id);
        // The message arrives before the chat opens, so the opened chat must show it from the
        // stored conversation.
        EMChatManager.receiveMessage("d8", new TextMessageBody("请来复查"));
        ShadowLooper.idleMainLooper();
        // With no HXOPPOSITE, the title falls back to the DOCTORHXA account d8.
        ChatActivity chat = ChatJobsTest.openChat(new Intent().putExtra("fromTag", 3).putExtra("DOCTORHXA", "d8"));
        assertEquals("d8", ((TextView) chat.findViewById(R.id.title_view)).getText().toString());
        assertEquals(1, ((ListView) chat.findViewById(R.id.message_list)).getAdapter().getCount());
        // Opened with fromTag 3, back starts the conversation list instead of only closing.
        chat.onBackPressed();
        Intent list = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatHistoryActivity.class.getName(), list.getComponent().getClassName());

        // The list is built from the started intent so it runs with the same extras the chat gave
        // it.
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, list).setup().get();
        TestServer.waitFor(() -> history.adapter != null, 10000);
        // The ListView makes child rows only after measure and layout, so without this step
        // getChildAt(0) would return null.
        ChatSupport.layout(history);
        ListView rows = (ListView) history.findViewById(R.id.history_swipemenulistview);
        // The first row shows the text of the latest message from d8.
        assertEquals("请来复查", ((TextView) rows.getChildAt(0).findViewById(R.id.message)).getText().toString());
        history.onBackPressed();
        // Back from this list goes on to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    /** With no conversation the list shows its empty page. */
    @Test
    public void emptyConversationListShowsEmptyPage() throws Exception {
        Member member = Members.loginNew();
        ChatSupport.chatLogin("p" + member.member_id);
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class).setup().get();
        // The empty page is added to the screen only after the server answers, so the wait is on
        // its parent.
        TestServer.waitFor(() -> history.emptyView.getParent() != null, 10000);
        assertEquals("目前还没有聊天记录哦", ((TextView) history.emptyView.findViewById(R.id.nullPageTitle)).getText().toString());
        // With no conversation no adapter is created, and the empty page stays visible instead.
        assertTrue(history.adapter == null);
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
    }
}
