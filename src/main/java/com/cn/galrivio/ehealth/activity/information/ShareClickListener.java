/*
 * Opens the share popup for the detail screen's current information item, anchored to the window's
 * decor view with gravity 80, Android's Gravity.BOTTOM, at zero offset.
 */
package com.cn.galrivio.ehealth.activity.information;

import android.view.View;

import com.cn.galrivio.ehealth.actFragment.ShareFragment;

final class ShareClickListener implements View.OnClickListener {
    final InformationDetailActivity activity;

    ShareClickListener(InformationDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        new ShareFragment(this.activity, this.activity.information)
                .showAtLocation(this.activity.getWindow().getDecorView(), 80,
                        0, 0);
    }
}
