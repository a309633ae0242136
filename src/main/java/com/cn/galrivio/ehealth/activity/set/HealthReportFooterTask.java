package com.cn.galrivio.ehealth.activity.set;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yunmall.ymsdk.widget.YmProgressLoading;
import com.cn.galrivio.ehealth.R;

/**
 * Runnable that adds the loading footer below the health report list, wires its button, then
 * reveals the list.
 */
final class HealthReportFooterTask implements Runnable {
	final HealthReportActivity activity;
	HealthReportFooterTask(final HealthReportActivity activity){
		super();
		this.activity=activity;
	}

@Override
public final void run() {
    final LayoutInflater layoutInflater = LayoutInflater.from(this.activity);
    // The footer is inflated with a null parent, so it gets no layout params from a container
    // before being added.
    this.activity.loadingFooter = layoutInflater.inflate(R.layout.unload_layout, null);
    final Button button = (Button)this.activity.loadingFooter.findViewById(R.id.unload_login_btn);
    // These are applied to the list and not to the footer.
    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    ((ViewGroup)this.activity.listView.getParent()).addView(this.activity.loadingFooter);
    this.activity.listView.setLayoutParams(layoutParams);
    button.setOnClickListener(new HealthReportFooterClickListener(this));
    // The list is shown only after the footer is attached, then the loading
    // indicator is closed.
    this.activity.listView.setVisibility(View.VISIBLE);
    YmProgressLoading.close();
}
}
