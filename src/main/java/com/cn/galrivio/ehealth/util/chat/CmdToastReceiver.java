/*
 * Broadcast receiver that shows a short toast for each command broadcast it receives.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class CmdToastReceiver extends BroadcastReceiver {
        final NotifierEventListener eventListener;

        CmdToastReceiver(NotifierEventListener notifierEventListener) {
            this.eventListener = notifierEventListener;
        }
        
        @Override
        public void onReceive(Context context, Intent intent) {
            // The toast text is the "cmd_value" extra put on the broadcast by
            // NotifierEventListener. The context comes from the owning listener's helper, not from
            // the onReceive argument.
            Toast.makeText(this.eventListener.helper.context, intent.getStringExtra("cmd_value"), Toast.LENGTH_SHORT).show();
        }

    }
