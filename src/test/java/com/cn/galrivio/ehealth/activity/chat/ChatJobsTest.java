/*
 * Robolectric tests with native graphics that drive each chat feature from its own screen. The
 * features are consulting a doctor, the guest and member customer-service entry, chat login and
 * logout, pictures and voice, playback, resend, receipts, history paging, the conversation list
 * and background notifications. Incoming traffic is injected with the static
 * EMChatManager.receiveMessage, and conversations are read back from EMChatManager to check the
 * result. TestServer.waitFor polls for state that arrives from the server. Chat accounts follow
 * the form "p" plus the member id for members and "d" plus the doctor id for doctors. The helpers
 * openChat, row, png, consult and historyRowTitle are shared by the tests, and ChatSupport.setUp
 * runs before each one.
 */
package com.cn.galrivio.ehealth.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.SplashActivity;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.activity.StartActivityTest;
import com.cn.galrivio.ehealth.activity.doctordetail.DoctorDetailActivity;
import com.cn.galrivio.ehealth.activity.lookimageview.ImagePagerActivity;
import com.cn.galrivio.ehealth.activity.set.Members;
import com.cn.galrivio.ehealth.activity.set.SetActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.bean.hanxin.HanxinResult;
import com.cn.galrivio.ehealth.service.HanXinManager;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.util.chat.EaseChatRowVoicePlayClickListener;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** Each thing a user does in the chat area, driven from its screen as a user drives it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {

    @Before
    public void setUp() {
        ChatSupport.setUp();
    }

    static ChatActivity openChat(Intent intent) {
        // setup() takes the activity through create, start and resume. The idle that follows lets
        // work it posted, such as loading messages, finish before the test reads the screen.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return chat;
    }

    /** The row the list shows for a position, after a layout pass. */
    static View row(Activity activity, int position) {
        // Scrolls the position into view and lays out before and after, so the children match the
        // new first visible position. For example, position 46 with first visible 40 gives child
        // 6.
        ListView list = (ListView) activity.findViewById(R.id.message_list);
        ChatSupport.layout(activity);
        list.setSelection(position);
        ChatSupport.layout(activity);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static File png(String name) throws Exception {
        // Writes a solid 120x90 PNG into the app's files directory. The tests use it as the album
        // pick, the camera shot and a sent picture.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The doctor page's consult button opens the chat; a text is sent. */
    @Test
    public void consultDoctorFromDoctorPageThenSendText() throws Exception {
        Member member = Members.loginNew();
        // The member's chat account is set directly, so the consult button does not have to fetch
        // it first.
        EHealthApplication.hanxinaccount = "p" + member.member_id;
        DoctorDetailActivity doctorPage = Robolectric.buildActivity(DoctorDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailActivity.class).putExtra("doctor_id", "2")).setup().get();
        // The doctor page loads the doctor from the server, and the consult button is only clicked
        // once the name has arrived, within 10 s.
        TestServer.waitFor(() -> "李敏".equals(((TextView) doctorPage.findViewById(R.id.tv_name)).getText().toString()), 10000);
        doctorPage.findViewById(R.id.tv_consult).performClick();
        Intent open = ChatSupport.nextStarted(doctorPage);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("李敏", open.getStringExtra("HXOPPOSITE"));
        assertEquals("d2", open.getStringExtra("DOCTORHXA"));
        // The consult click has already logged the chat in as the member before the chat opens.
        assertEquals("p" + member.member_id, EMChatManager.getInstance().getCurrentUser());

        ChatActivity chat = openChat(open);
        assertEquals("李敏", ((TextView) chat.findViewById(R.id.title_view)).getText().toString());
        EditText input = (EditText) chat.findViewById(R.id.et_sendmessage);
        input.setText("医生您好");
        chat.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper();
        // The conversation is keyed by the doctor's account "d2", not by the display name.
        EMConversation conversation = EMChatManager.getInstance().getConversation("d2");
        assertEquals(1, conversation.getMsgCount());
        assertEquals(EMMessage.Status.SUCCESS, conversation.getMessage(0).status);
        assertEquals("", input.getText().toString());
        View row = row(chat, 0);
        assertEquals("医生您好", ((TextView) row.findViewById(R.id.tv_chatcontent)).getText().toString());
        // A message that sent successfully hides its status marker.
        assertEquals(View.GONE, row.findViewById(R.id.msg_status).getVisibility());
        ChatSupport.screenshot(chat, "chat-doctor-text");
    }

    /** The home tab's service entry registers a guest chat account and opens the chat. */
    @Test
    public void guestOpensCustomerServiceFromHomeTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The home tab is the fragment tagged "all", and message_ll is its customer-service entry.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("all");
        home.getView().findViewById(R.id.message_ll).performClick();
        Intent open = ChatSupport.nextStarted(main);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("kefutest", open.getStringExtra("HXOPPOSITE"));
        // With nobody logged in, a guest chat account is registered whose name starts with
        // "tourist".
        assertTrue(EMChatManager.getInstance().getCurrentUser().startsWith("tourist"));
        ChatActivity chat = openChat(open);
        assertEquals("客服", ((TextView) chat.findViewById(R.id.title_view)).getText().toString());
        // The right title button shows only in the customer-service chat, titled "客服".
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_right_button).getVisibility());
        // once logged in, the entry opens the chat again without a new guest account
        String guest = EMChatManager.getInstance().getCurrentUser();
        home.getView().findViewById(R.id.message_ll).performClick();
        assertEquals("kefutest", ChatSupport.nextStarted(main).getStringExtra("HXOPPOSITE"));
        assertEquals(guest, EMChatManager.getInstance().getCurrentUser());
    }

    /** The member's chat account comes from the server; the service entry logs in with it; logout ends it. */
    @Test
    public void memberChatAccountLoginAndLogout() throws Exception {
        Member member = Members.loginNew();
        // Clearing the account means the wait below only passes once MainActivity has fetched it
        // from the server.
        EHealthApplication.hanxinaccount = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> EHealthApplication.hanxinaccount != null, 10000);
        assertEquals("p" + member.member_id, EHealthApplication.hanxinaccount);
        assertEquals("p" + member.member_id, SPUtil.readString("HXACCOUNT"));
        // The account is stored under "HXACCOUNT", but chat login waits until the service entry is
        // used.
        assertFalse(EMChat.getInstance().isLoggedIn());

        main.getSupportFragmentManager().findFragmentByTag("all").getView().findViewById(R.id.message_ll).performClick();
        assertEquals("kefutest", ChatSupport.nextStarted(main).getStringExtra("HXOPPOSITE"));
        assertEquals("p" + member.member_id, EMChatManager.getInstance().getCurrentUser());

        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(EMChat.getInstance().isLoggedIn());
        // Logging out from settings ends the chat session and leaves "GETHX" set to true.
        assertTrue(SPUtil.readBoolean("GETHX"));
    }

    /** A member who logs in after a guest's customer-service chat chats under the member's own account. */
    @Test
    public void passwordLoginAfterGuestChatChatsAsTheMember() throws Exception {
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        guest.getSupportFragmentManager().findFragmentByTag("all").getView().findViewById(R.id.message_ll).performClick();
        ChatSupport.nextStarted(guest);
        assertTrue(EMChatManager.getInstance().getCurrentUser().startsWith("tourist"));

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Logs in a freshly registered member by password after the guest chat. The intent
        // StartActivity starts is then used to build MainActivity, which fetches the member's chat
        // account.
        StartActivityTest.login(start, Members.registerNew(), "123456");
        Intent main = ChatSupport.nextStarted(start);
        String me = "p" + EHealthApplication.getInstance().getMember().member_id;
        Robolectric.buildActivity(MainActivity.class, main).setup();
        TestServer.waitFor(() -> me.equals(EHealthApplication.hanxinaccount), 10000);

        DoctorDetailActivity doctorPage = Robolectric.buildActivity(DoctorDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailActivity.class).putExtra("doctor_id", "2")).setup().get();
        TestServer.waitFor(() -> "李敏".equals(((TextView) doctorPage.findViewById(R.id.tv_name)).getText().toString()), 10000);
        doctorPage.findViewById(R.id.tv_consult).performClick();
        ChatActivity chat = openChat(ChatSupport.nextStarted(doctorPage));
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("医生您好");
        chat.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper();
        // The sender is the member's account, not the earlier tourist account.
        assertEquals(me, EMChatManager.getInstance().getConversation("d2").getMessage(0).getFrom());
    }

    /** A picture from the album and from the camera; a voice message held and released. */
    @Test
    public void sendPictureFromAlbumAndCameraAndVoice() throws Exception {
        Members.loginNew();
        EHealthApplication.hanxinaccount = "p" + EHealthApplication.getInstance().getMember().member_id;
        // Logs in to chat directly, skipping the server lookup of the account.
        ChatSupport.chatLogin(EHealthApplication.hanxinaccount);
        // Without "DOCTORHXA", the chat talks to "kefutest".
        ChatActivity chat = openChat(new Intent().putExtra("HXOPPOSITE", "kefutest"));
        EMConversation conversation = EMChatManager.getInstance().getConversation("kefutest");

        // btn_more opens the extra panel that holds the picture and camera buttons.
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.btn_picture).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the album pick as a file URI.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("album.png"))));
        ShadowLooper.idleMainLooper();

        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.btn_take_picture).performClick();
        Intent camera = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names the file it expects through EXTRA_OUTPUT. A PNG is moved there
        // and the result comes back with no data, as a camera that writes to EXTRA_OUTPUT returns.
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        png("camera.png").renameTo(shot);
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();

        chat.findViewById(R.id.btn_set_mode_voice).performClick();
        View speak = chat.findViewById(R.id.btn_press_to_speak);
        // Pressing the talk button starts recording and shows the recording dialog.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(chat.recordingDialog.isShowing());
        // Fills the recorder's output file so a non-empty voice file exists when the recording
        // stops.
        try (FileOutputStream microphone = new FileOutputStream(chat.voiceRecorder.getVoiceFilePath())) {
            microphone.write(new byte[600]);
        }
        // The length is taken from real elapsed time. 2100 ms of holding gives a length of 2 s,
        // checked below as 2 and shown as 2".
        Thread.sleep(2100);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
        assertFalse(chat.recordingDialog.isShowing());

        // Album picture, camera picture and voice are stored in that order, all sent successfully.
        assertEquals(3, conversation.getMsgCount());
        assertEquals(EMMessage.Type.IMAGE, conversation.getMessage(0).getType());
        assertEquals(EMMessage.Type.IMAGE, conversation.getMessage(1).getType());
        assertEquals(EMMessage.Type.VOICE, conversation.getMessage(2).getType());
        assertEquals(2, ((VoiceMessageBody) conversation.getMessage(2).getBody()).getLength());
        for (EMMessage message : conversation.getAllMessages()) {
            assertEquals(EMMessage.Status.SUCCESS, message.status);
        }
        assertEquals("2\"", ((TextView) row(chat, 2).findViewById(R.id.tv_length)).getText().toString());
        ChatSupport.screenshot(chat, "chat-picture-voice");
    }

    /** A received voice plays and counts as heard; a picture opens full screen; a failed text is resent. */
    @Test
    public void playVoiceViewPictureResendFailed() throws Exception {
        Members.loginNew();
        String me = "p" + EHealthApplication.getInstance().getMember().member_id;
        EHealthApplication.hanxinaccount = me;
        ChatSupport.chatLogin(me);
        File voice = new File(RuntimeEnvironment.getApplication().getFilesDir(), "in.amr");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[100]);
        }
        // Registers a 3000 ms duration for the file so the shadow media player can play it.
        // Playback therefore ends inside the four-second idle further down.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        EMChatManager.receiveMessage("d3", new VoiceMessageBody(voice, 3));
        ChatActivity chat = openChat(new Intent().putExtra("HXOPPOSITE", "张伟").putExtra("DOCTORHXA", "d3"));

        View voiceRow = row(chat, 0);
        // A received voice that has not been played shows the unread flag.
        assertEquals(View.VISIBLE, voiceRow.findViewById(R.id.unread_voice_flag).getVisibility());
        voiceRow.findViewById(R.id.bubble).performClick();
        assertTrue(EaseChatRowVoicePlayClickListener.isPlaying);
        EMMessage heard = EMChatManager.getInstance().getConversation("d3").getMessage(0);
        // The click marks the message listened at once. The flag on the rebound row turns
        // INVISIBLE only after the looper idles.
        assertTrue(heard.isListened());
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, row(chat, 0).findViewById(R.id.unread_voice_flag).getVisibility());
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(EaseChatRowVoicePlayClickListener.isPlaying);

        File picture = png("sent.png");
        // Index 1 follows the received voice at index 0.
        chat.sendImageMessage(picture.getAbsolutePath());
        ShadowLooper.idleMainLooper();
        row(chat, 1).findViewById(R.id.iv_sendPicture).performClick();
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The full-screen viewer gets the picture's path as the first entry of its URL list.
        assertTrue(viewer.getStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS).get(0).endsWith("sent.png"));

        // the connection drops while the text goes out
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("在吗");
        chat.findViewById(R.id.btn_send).performClick();
        // Logging out right after the click, before the looper runs, makes this text's send fail.
        EMChatManager.getInstance().logout(true, null);
        ShadowLooper.idleMainLooper();
        EMMessage failed = chat.conversation.getMessage(2);
        assertEquals(EMMessage.Status.FAIL, failed.status);
        assertEquals(View.VISIBLE, row(chat, 2).findViewById(R.id.msg_status).getVisibility());
        // Logs back in before the resend, then taps the status marker and confirms in the prompt.
        ChatSupport.chatLogin(me);
        row(chat, 2).findViewById(R.id.msg_status).performClick();
        ChatSupport.clickDialogButton(R.id.prompt_confirm);
        ShadowLooper.idleMainLooper();
        // A layout pass between two idles lets the resend's posted updates and the row rebinding
        // both finish before the status is read.
        row(chat, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(EMMessage.Status.SUCCESS, failed.status);
        assertEquals(View.GONE, row(chat, 2).findViewById(R.id.msg_status).getVisibility());
    }

    /** The doctor's messages arrive in the open chat; delivery and read receipts; older history pages in. */
    @Test
    public void receiveWithReceiptsAndLoadOlderHistory() throws Exception {
        Members.loginNew();
        String me = "p" + EHealthApplication.getInstance().getMember().member_id;
        EHealthApplication.hanxinaccount = me;
        ChatSupport.chatLogin(me);
        // 45 messages from "d5" are stored before the chat opens, and loadAllConversations makes
        // them visible to it.
        for (int i = 0; i < 45; i++) {
            EMChatManager.receiveMessage("d5", new TextMessageBody("记录" + i));
        }
        ShadowLooper.idleMainLooper();
        EMChatManager.getInstance().loadAllConversations();
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("HXOPPOSITE", "陈晓东").putExtra("DOCTORHXA", "d5")).setup();
        ChatActivity chat = controller.get();
        ListView list = (ListView) chat.findViewById(R.id.message_list);
        // The chat opens with only the newest 20.
        assertEquals(20, list.getAdapter().getCount());
        // The list's scroll listener is not exposed, so it is read by reflection. Scrolling to row
        // 0 and reporting an idle state loads older messages.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        int[] counts = new int[3];
        for (int i = 0; i < 3; i++) {
            row(chat, 0);
            scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            counts[i] = list.getAdapter().getCount();
        }
        // Each load adds up to 20 stored messages. 20 becomes 40, then the remaining 5 give 45,
        // and a third load finds nothing more.
        assertEquals("40 45 45", counts[0] + " " + counts[1] + " " + counts[2]);
        // The oldest message, "记录0", is now first.
        assertEquals("记录0", ((TextMessageBody) ((EMMessage) list.getAdapter().getItem(0)).getBody()).getMessage());

        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("收到");
        chat.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper();
        EMChatManager.receiveMessage("d5", new TextMessageBody("请按时服药"));
        ShadowLooper.idleMainLooper();
        // 45 loaded, plus the sent "收到", plus the received reply gives 47. The reply is at
        // position 46.
        assertEquals(47, list.getAdapter().getCount());
        assertEquals("请按时服药", ((TextView) row(chat, 46).findViewById(R.id.tv_chatcontent)).getText().toString());
        EMMessage sent = EMChatManager.getInstance().getConversation("d5").getMessage(45);
        // The doctor is offline, so the sent message at index 45 is not yet marked delivered.
        assertFalse(sent.isDelivered);

        // the doctor comes online and reads the patient's message, then the patient returns
        ChatSupport.chatLogin("d5");
        // Logged in as the doctor, the read receipt for the patient's message is sent. The patient
        // then logs back in.
        EMChatManager.getInstance().ackMessageRead(me, sent.getMsgId());
        ChatSupport.chatLogin(me);
        // Pausing and resuming makes the chat refresh, so the receipt shows as tv_ack on that row.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(sent.isDelivered);
        assertEquals(View.VISIBLE, row(chat, 45).findViewById(R.id.tv_ack).getVisibility());
        ChatSupport.screenshot(chat, "chat-receipts");
    }

    /** Makes the member a contact of the doctor on the server, as the consult button does. */
    static void consult(Member member, String doctorId) {
        // A one-slot array holds the answer because the callback cannot assign a local variable.
        // Only onSuccess fills the slot, so the wait ends only on a successful reply.
        HanxinResult[] answer = {null};
        HanXinManager.getDoctorHanXinAccount(RuntimeEnvironment.getApplication(), member.member_id, doctorId,
                new ResponseCallbackImpl<HanxinResult>() {
                    @Override
                    public void onSuccess(HanxinResult result) {
                        answer[0] = result;
                    }
                });
        TestServer.waitFor(() -> answer[0] != null, 10000);
    }

    static TextView historyRowTitle(ListView list, int position) {
        // Child index is the adapter position minus the first visible position.
        return (TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.name);
    }

    /** Leaving a chat opened from a notification shows the conversation list: unread counts, open one, delete one. */
    @Test
    public void leaveChatThenConversationList() throws Exception {
        Member member = Members.loginNew();
        String me = "p" + member.member_id;
        EHealthApplication.hanxinaccount = me;
        // Makes "d2" the member's doctor contact on the server before any messages arrive.
        consult(member, "2");
        ChatSupport.chatLogin(me);
        // One message from the doctor and two from customer service are stored before the chat
        // opens.
        EMChatManager.receiveMessage("d2", new TextMessageBody("复诊请带病历"));
        EMChatManager.receiveMessage("kefutest", new TextMessageBody("您好"));
        EMChatManager.receiveMessage("kefutest", new TextMessageBody("有什么可以帮您"));
        ShadowLooper.idleMainLooper();

        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("fromTag", 3).putExtra("HXOPPOSITE", "李敏").putExtra("DOCTORHXA", "d2")).setup();
        ChatActivity chat = controller.get();
        // read in the open chat: not counted after leaving
        EMChatManager.receiveMessage("d2", new TextMessageBody("今天感觉如何"));
        ShadowLooper.idleMainLooper();
        chat.findViewById(R.id.back_view).performClick();
        // Gives the back action 400 ms to finish the activity.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(chat.isFinishing());
        controller.pause().stop();
        // Arrives after the chat has stopped, so it stays unread for the doctor's row.
        EMChatManager.receiveMessage("d2", new TextMessageBody("记得复查"));
        ShadowLooper.idleMainLooper();
        Intent list = ChatSupport.nextStarted(chat);
        assertEquals(ChatHistoryActivity.class.getName(), list.getComponent().getClassName());

        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, list).setup().get();
        TestServer.waitFor(() -> history.adapter != null, 10000);
        ListView rows = (ListView) history.findViewById(R.id.history_swipemenulistview);
        ChatSupport.screenshot(history, "chat-history");
        assertEquals(2, rows.getChildCount());
        // The test does not fix the order of the two rows, so each row's index is found from its
        // title.
        int kefu = "客服".equals(historyRowTitle(rows, 0).getText().toString()) ? 0 : 1;
        int doctor = 1 - kefu;
        assertEquals("2", ((TextView) rows.getChildAt(kefu).findViewById(R.id.unread_msg_number)).getText().toString());
        // the doctor's messages were read in the chat, but for the one that came after leaving
        assertEquals("李敏", historyRowTitle(rows, doctor).getText().toString());
        assertEquals("1", ((TextView) rows.getChildAt(doctor).findViewById(R.id.unread_msg_number)).getText().toString());

        // Tapping the customer-service row opens its chat with "kefutest".
        rows.performItemClick(rows.getChildAt(kefu), kefu, kefu);
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals("kefutest", open.getStringExtra("HXOPPOSITE"));

        // swipe the doctor's row to the left and tap its delete button
        View row = rows.getChildAt(doctor);
        // Swipes left across the row's vertical middle, from x 400 through 200 to 100. This opens
        // the row's menu, which is the row's second child.
        int y = row.getTop() + row.getHeight() / 2;
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, y, 0));
        ChatSupport.layout(history);
        ViewGroup menu = (ViewGroup) ((ViewGroup) rows.getChildAt(doctor)).getChildAt(1);
        assertEquals("删除", ((TextView) menu.getChildAt(0)).getText().toString());
        menu.getChildAt(0).performClick();
        ChatSupport.layout(history);
        assertEquals(1, rows.getChildCount());
        // Deleting removes both the row and the "d2" conversation.
        assertFalse(EMChatManager.getInstance().getAllConversations().containsKey("d2"));

        history.findViewById(R.id.back_view).performClick();
        // Back from the conversation list goes to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    /** With the app in the background a message raises a notification whose tap opens the chat; a command shows its toast. */
    @Test
    public void backgroundMessageNotifiesAndTapOpensChat() throws Exception {
        Member member = Members.loginNew();
        String me = "p" + member.member_id;
        EHealthApplication.hanxinaccount = me;
        consult(member, "2");
        SPUtil.saveGuideTag(false);
        // These stored values are the state in which the splash screen, opened from the
        // notification, goes on to the chat as checked below.
        SPUtil.saveString("VERSION", EHealthApplication.version);
        ChatSupport.chatLogin(me);

        EMChatManager.receiveMessage("d2", new TextMessageBody("复诊时间到了[微笑]"));
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // With no chat screen open, the message raises exactly one notification.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The ticker starts with "益医生: " and replaces the emoji code with "[表情]".
        assertEquals("益医生: 复诊时间到了[表情]", notification.tickerText.toString());
        // Tapping the notification opens the splash screen, not the chat directly.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // Two seconds cover the splash delay before it starts the chat, with fromTag 3.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent open = ChatSupport.nextStarted(splash);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("李敏", open.getStringExtra("HXOPPOSITE"));
        assertEquals(3, open.getIntExtra("fromTag", 0));
        ChatActivity chat = openChat(open);
        // Only the first six characters are compared, since the emoji code follows them.
        assertEquals("复诊时间到了", ((TextView) row(chat, 0).findViewById(R.id.tv_chatcontent)).getText().toString().substring(0, 6));

        EMChatManager.receiveMessage("kefutest", new CmdMessageBody("refresh"));
        ShadowLooper.idleMainLooper();
        // A command message shows its action in a toast instead of being added to the chat.
        assertEquals("收到透传：refresh", ShadowToast.getTextOfLatestToast());
    }
}
