/*
 * Selects the second reason option. It sets reasonIndex to 1, swaps the two option images and
 * shows the free-text field for the user's own cause.
 */
package com.cn.galrivio.ehealth.activity;

import android.view.View;
import android.view.View.OnClickListener;
import com.cn.galrivio.ehealth.R;

final class OtherCauseOptionClickListener implements OnClickListener {

	final DrawbackActivity activity;

	OtherCauseOptionClickListener(DrawbackActivity drawbackactivity) {
		super();
		activity = drawbackactivity;
	}

	public final void onClick(View view) {
		activity.reasonIndex = 1;
		activity.noVisitImg.setImageResource(R.drawable.persion_sex_bg);
		activity.otherCauseImg.setImageResource(R.drawable.persion_sex_right);
		// Only this option shows the text field, and NoVisitOptionClickListener hides it again.
		activity.otherCauseEText.setVisibility(View.VISIBLE);
	}
}
