/*
 * Click handler that finishes the advert detail screen.
 */
package com.cn.galrivio.ehealth.activity.information;

import android.view.View;

final class ADInformationBackListener implements View.OnClickListener {
    final ADInformationDetailActivity activity;

    ADInformationBackListener(ADInformationDetailActivity adDetail) {
        activity = adDetail;

    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
