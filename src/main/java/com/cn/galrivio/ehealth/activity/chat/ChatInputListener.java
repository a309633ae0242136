/*
 * Turns the input bar's callbacks into calls on the owning ChatActivity, and reads and writes its
 * wakeLock, voiceRecorder, recordingDialog, volumeText and chatTarget fields directly. On the
 * voice button, a down event acquires the wake lock, stops any voice playback, shows the recording
 * dialog and starts the recorder. Move events only swap the labels, depending on whether the
 * finger is above the button's top edge (negative y). Up, or any other action, undoes the pressed
 * state, wake lock and dialog. Up then either discards the recording or stops it and sends the
 * file with its length. Text, picture and camera requests are forwarded unchanged; location does
 * nothing.
 */
package com.cn.galrivio.ehealth.activity.chat;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.chat.CommonUtils;
import com.cn.galrivio.ehealth.util.chat.EaseChatRowVoicePlayClickListener;
import com.cn.galrivio.ehealth.view.chat.MessageInputLayout;

// Handles the input bar: hold-to-talk voice recording, picture selection and text sending
final class ChatInputListener implements MessageInputLayout.OnOperationListener {
    /**
     * The activity these callbacks drive, set once in the constructor; its fields are shared with
     * the rest of the chat screen.
     */
    final ChatActivity activity;

    ChatInputListener(ChatActivity chatactivity) {
        super();
        activity = chatactivity;
    }

    /**
     * Any action other than down, up and move, such as cancel, closes the dialog and discards the
     * recording.
     */
    @Override
    public final void onPressToSpeakBtnTouch(View view, MotionEvent motionevent, Button button) {
        switch (motionevent.getAction()) {
            case MotionEvent.ACTION_DOWN: // start recording
                // Without external storage the press only shows a toast and breaks before the wake
                // lock, dialog or recorder are touched. The up handler's isHeld and null checks
                // cover that case.
                if (!CommonUtils.isExitsSdcard()) {
                    String s = activity.getResources().getString(
                            R.string.Send_voice_need_sdcard_support
                    );
                    Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
                    break;
                }
                try {
                    view.setPressed(true);
                    // The wake lock is held for the whole recording. The release, cancel and
                    // failure paths let it go.
                    activity.wakeLock.acquire();
                    // A voice message playing through the shared static play listener is stopped
                    // before recording starts.
                    if (EaseChatRowVoicePlayClickListener.isPlaying)
                        EaseChatRowVoicePlayClickListener.currentPlayListener.stopPlayVoice();
                    activity.showRecordingDialog();
                    button.setText("\u677e\u5f00  \u7ed3\u675f");
                    button.setBackgroundResource(
                            R.drawable.ease_chatting_send_voice_btn_pressed
                    );
                    activity.volumeText.setText("\u624b\u6307\u4e0a\u6ed1\uff0c\u53d6\u6d88\u53d1\u9001");
                    activity.volumeText.setBackgroundColor(Color.TRANSPARENT);
                    activity.voiceRecorder.startRecording(null, activity.chatTarget, activity.getApplicationContext());
                } catch (Exception exception) {
                    // A throw from any step above rolls back what may have run: the pressed state,
                    // the wake lock (only if held), the recorder (if present) and the dialog (if
                    // showing). It then shows the failure toast.
                    exception.printStackTrace();
                    view.setPressed(false);
                    if (activity.wakeLock.isHeld())
                        activity.wakeLock.release();
                    if (activity.voiceRecorder != null)
                        activity.voiceRecorder.discardRecording();
                    if (activity.recordingDialog.isShowing())
                        activity.recordingDialog.dismiss();
                    Toast.makeText(activity, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                }
                break;

            case MotionEvent.ACTION_UP: // stop recording and send, or cancel when released above the button
                view.setPressed(false);
                button.setText("\u6309\u4f4f  \u8bf4\u8bdd");
                button.setBackgroundResource(
                        R.drawable.ease_chatting_send_voice_btn_normal
                );
                // No dialog yet when the first press found no storage.
                if (activity.recordingDialog != null && activity.recordingDialog.isShowing())
                    activity.recordingDialog.dismiss();
                if (activity.wakeLock.isHeld())
                    activity.wakeLock.release();
                // y is relative to the touched view, so a negative value means the finger was
                // lifted above its top edge; the recording is then discarded and nothing is sent.
                if (motionevent.getY() < 0.0F) {
                    activity.voiceRecorder.discardRecording();
                    break;
                }
                String errorText = activity.getResources().getString(
                        R.string.Recording_without_permission
                );
                String failedText = activity.getResources().getString(
                        R.string.The_recording_time_is_too_short
                );
                String exceptionText = activity.getResources().getString(
                        R.string.send_failure_please
                );
                try {
                    // The returned length is passed as text to sendVoiceMessage when positive,
                    // e.g. 5 sends with "5". Exactly -1011 shows errorText. Zero or any other
                    // negative value, e.g. 0 or -1, shows failedText.
                    int length = activity.voiceRecorder.stopRecoding();
                    if (length > 0) {
                        activity.sendVoiceMessage(activity.voiceRecorder.getVoiceFilePath(), Integer.toString(length));
                    } else if (length == -1011) {
                        Toast.makeText(activity.getApplicationContext(), errorText, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), failedText, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception1) {
                    // The wake lock and dialog were already released above, so this path only
                    // reports the failure with exceptionText.
                    exception1.printStackTrace();
                    Toast.makeText(activity, exceptionText, Toast.LENGTH_SHORT).show();
                }
                break;

            case MotionEvent.ACTION_MOVE: // show whether releasing will cancel
                // Uses the same negative-y test as release, so the labels and volumeText
                // background show whether lifting now would cancel. Nothing is recorded or stopped
                // here.
                if (motionevent.getY() < 0.0F) {
                    button.setText("\u677e\u5f00\u624b\u6307\uff0c\u53d6\u6d88\u53d1\u9001");
                    activity.volumeText.setText("\u677e\u5f00\u624b\u6307\uff0c\u53d6\u6d88\u53d1\u9001");
                    activity.volumeText.setBackgroundColor(0xffa32b25);
                } else {
                    button.setText("\u677e\u5f00  \u7ed3\u675f");
                    activity.volumeText.setText("\u624b\u6307\u4e0a\u6ed1\uff0c\u53d6\u6d88\u53d1\u9001");
                    activity.volumeText.setBackgroundColor(Color.TRANSPARENT);
                }
                break;

            default:
                // Same reset as release, except that the recording is always discarded rather than
                // sent.
                view.setPressed(false);
                button.setText("\u6309\u4f4f  \u8bf4\u8bdd");
                button.setBackgroundResource(
                        R.drawable.ease_chatting_send_voice_btn_normal
                );
                if (activity.wakeLock.isHeld())
                    activity.wakeLock.release();
                if (activity.recordingDialog != null && activity.recordingDialog.isShowing())
                    activity.recordingDialog.dismiss();
                if (activity.voiceRecorder != null)
                    activity.voiceRecorder.discardRecording();
                break;
        }
    }

    @Override
    public final void sendTMessage(String s) {
        activity.sendTextMessage(s);
    }

    @Override
    public final void selectPic() {
        activity.selectPicFromLocal();
    }

    /**
     * Location selection is a no-op.
     */
    @Override
    public final void selectLocation() {
    }

    @Override
    public final void selectCamera() {
        activity.selectPicFromCamera();
    }
}
