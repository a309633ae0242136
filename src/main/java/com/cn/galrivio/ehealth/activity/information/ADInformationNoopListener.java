/*
 * Click handler for the advert detail share icon that ignores the click.
 */
package com.cn.galrivio.ehealth.activity.information;

import android.view.View;

final class ADInformationNoopListener implements View.OnClickListener {
    final ADInformationDetailActivity activity;

    ADInformationNoopListener(ADInformationDetailActivity adDetail) {
        activity = adDetail;
    }

    // 点击时不做任何处理
    @Override
    public void onClick(View v) {
    }
}
