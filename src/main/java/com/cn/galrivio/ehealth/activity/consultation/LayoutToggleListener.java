package com.cn.galrivio.ehealth.activity.consultation;

import android.view.View;
import android.widget.LinearLayout;

final class LayoutToggleListener implements View.OnClickListener {
	final ConsultationActivity activity;
	final LinearLayout layout;

	LayoutToggleListener(ConsultationActivity activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	public final void onClick(View view) {
		// Each tap flips between GONE and VISIBLE. Any other state
		// becomes GONE.
		int visibility = (View.GONE == layout.getVisibility()) ? View.VISIBLE : View.GONE;
		layout.setVisibility(visibility);
	}
}
