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
		// 8 is View.GONE and 0 is View.VISIBLE, so each tap flips between them. Any other state
		// becomes GONE.
		int visibility = (8 == layout.getVisibility()) ? 0 : 8;
		layout.setVisibility(visibility);
	}
}
