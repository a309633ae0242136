/*
 * Selects the first reason option for DrawbackActivity and hides the free-text field.
 */
package com.cn.galrivio.ehealth.activity;

import android.view.View;
import android.view.View.OnClickListener;
import com.cn.galrivio.ehealth.R;

final class NoVisitOptionClickListener implements OnClickListener {

	final DrawbackActivity activity;

	NoVisitOptionClickListener(DrawbackActivity drawbackactivity) {
		super();
		activity = drawbackactivity;
	}

	public final void onClick(View view) {
		// This option sets 0 and OtherCauseOptionClickListener sets 1, so only one reason is
		// recorded at a time and the images always show that choice.
		activity.reasonIndex = 0;
		activity.noVisitImg.setImageResource(R.drawable.persion_sex_right);
		activity.otherCauseImg.setImageResource(R.drawable.persion_sex_bg);
		activity.otherCauseEText.setVisibility(View.GONE);
	}
}
