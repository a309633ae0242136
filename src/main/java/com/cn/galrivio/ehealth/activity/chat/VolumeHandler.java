/*
 * Shows the recording volume by swapping the microphone image in the chat screen's recording
 * dialog.
 */
package com.cn.galrivio.ehealth.activity.chat;

import android.os.Handler;
import android.os.Message;

final class VolumeHandler extends Handler {
    final ChatActivity activity;

    VolumeHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // msg.what indexes volumeDrawables directly, so it must be 0 to 13, and volumeView must
        // already be set by showRecordingDialog.
        activity.volumeView
                .setImageDrawable(activity.volumeDrawables[msg.what]);
    }
}
