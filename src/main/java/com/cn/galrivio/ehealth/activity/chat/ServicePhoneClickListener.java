/*
 * Click handler for the phone button that the chat screen shows only for the customer-service
 * account; it hands off to MethodUtil.callServicePhone.
 */
package com.cn.galrivio.ehealth.activity.chat;

import android.view.View;

import com.cn.galrivio.ehealth.util.MethodUtil;

final class ServicePhoneClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ServicePhoneClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MethodUtil.callServicePhone(activity, null);
    }
}
