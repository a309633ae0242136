/*
 * Callback wrapper that forwards error, progress and success events to an inner EMCallBack.
 */
package com.cn.galrivio.ehealth.util.chat;

import com.easemob.EMCallBack;

final class ForwardingCallBack implements EMCallBack {
        final EMCallBack callBack;
        final EaseHelper helper;

        ForwardingCallBack(EaseHelper easeHelper, EMCallBack eMCallBack) {
            this.helper = easeHelper;
            this.callBack = eMCallBack;
        }

        @Override
        public final void onError(int code, String message) {
            // The inner callback may be null. In that case each event is simply dropped instead of
            // failing.
            if (this.callBack != null) {
                this.callBack.onError(code, message);
            }
        }

        @Override
        public final void onProgress(int progress, String status) {
            if (this.callBack != null) {
                this.callBack.onProgress(progress, status);
            }
        }

        @Override
        public final void onSuccess() {
            if (this.callBack != null) {
                this.callBack.onSuccess();
            }
        }
    }
