/*
 * Chat connection listener that re-enables event delivery on connect and passes two specific
 * disconnect errors on to EaseHelper.
 */
package com.cn.galrivio.ehealth.util.chat;

import com.easemob.EMConnectionListener;

final class ConnectionListener implements EMConnectionListener {
        final EaseHelper helper;

        ConnectionListener(EaseHelper easeHelper) {
            this.helper = easeHelper;
        }

        @Override
        public final void onConnected() {
            // This goes through the EaseHelper singleton, not the helper field stored by the
            // constructor.
            EaseHelper.getInstance().notifyForRecevingEvents();
        }

        @Override
        public final void onDisconnected(int error) {
            // Only these two error codes are acted on. Any other disconnect error is ignored here.
            if (error == -1023) {
                this.helper.onCurrentAccountRemoved();
            } else if (error == -1014) {
                this.helper.onConnectionConflict();
            }
        }
    }
