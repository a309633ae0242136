/*
 * Starts InformationDetailActivity with the tapped Information under the extra key "INFORMATION",
 * through the adapter's context. Its effect is identical to InformationItemListener, so any change
 * to the key or the target activity must be mirrored there.
 */
package com.cn.galrivio.ehealth.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cn.galrivio.ehealth.activity.information.InformationDetailActivity;
import com.cn.galrivio.ehealth.bean.Information;

/**
 * 资讯点击事件
 * 
 */
final class InformationLinkListener implements OnClickListener {
    final InformationAdapter adapter;
    final Information information;

    InformationLinkListener(InformationAdapter adapter, Information information) {
        this.adapter = adapter;
        this.information = information;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, InformationDetailActivity.class);
        intent.putExtra("INFORMATION", information);
        adapter.context.startActivity(intent);
    }

}
