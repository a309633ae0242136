/*
 * Click listener that only closes PayActivity, which returns the user to the previous screen.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final PayActivity activity;

    CloseClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
