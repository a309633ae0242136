/*
 * Click handler for DrawbackActivity whose onClick does nothing, so a click on a view using it has
 * no effect.
 */
package com.cn.galrivio.ehealth.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class EmptyClickListener implements OnClickListener {

	final DrawbackActivity activity;

	EmptyClickListener(DrawbackActivity drawbackactivity) {
		super();
		activity = drawbackactivity;
	}

	public final void onClick(View view) {
	}
}
