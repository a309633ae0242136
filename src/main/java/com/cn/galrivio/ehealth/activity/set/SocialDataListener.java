/*
 * Receives the social SDK's data callbacks for SetActivity and does nothing with them, because
 * both onStart and onComplete are empty.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

final class SocialDataListener implements UMDataListener {
    SocialDataListener(SetActivity setActivity) {
        this.activity = setActivity;
    }

    final SetActivity activity;

    @Override
    public final void onComplete(int i, Map<String, Object> map) {
    }

    @Override
    public final void onStart() {
    }
}
