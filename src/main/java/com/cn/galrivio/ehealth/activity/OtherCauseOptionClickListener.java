package com.cn.galrivio.ehealth.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Selects reason 1 and makes the other-cause text field visible. This mirrors
 * NoVisitOptionClickListener, which hides the field again.
 */
final class OtherCauseOptionClickListener implements OnClickListener {

	final DrawbackActivity activity;

	OtherCauseOptionClickListener(DrawbackActivity drawbackactivity) {
		super();
		activity = drawbackactivity;
	}

	public final void onClick(View view) {
		activity.reasonIndex = 1;
		activity.noVisitImg.setImageResource(2130837931);
		activity.otherCauseImg.setImageResource(2130837932);
		activity.otherCauseEText.setVisibility(0);
	}
}
