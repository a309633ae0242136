/*
 * Adds the not-logged-in footer below the health-file list. It inflates the layout and keeps it in
 * activity.lastView, then appends it to the list's parent. Finally it wires the footer's button to
 * FooterJumpListener, shows the list and closes the loading indicator.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yunmall.ymsdk.widget.YmProgressLoading;
import com.cn.galrivio.ehealth.R;

final class HealthFileFooterRunnable implements Runnable {
    HealthFileFooterRunnable(HealthFileActivity healthFileActivity) {
        this.activity = healthFileActivity;
    }

    final HealthFileActivity activity;

    @Override
    public final void run() {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        activity.lastView = layoutInflater.inflate(R.layout.unload_layout, null);
        Button button = (Button) activity.lastView.findViewById(R.id.unload_login_btn);
        ((ViewGroup) activity.listView.getParent()).addView(activity.lastView);
        // The list's parent must be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The list's height becomes wrap-content, replacing whatever height the layout gave it.
        activity.listView.setLayoutParams(layoutParams);
        button.setOnClickListener(new FooterJumpListener(this));
        // The list is made visible only after the footer is in place.
        activity.listView.setVisibility(View.VISIBLE);
        YmProgressLoading.close();
    }
}
