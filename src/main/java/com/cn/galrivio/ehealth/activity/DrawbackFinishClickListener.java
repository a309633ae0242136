/*
 * Click handler whose only action is to finish the DrawbackActivity given to its constructor,
 * whatever view was clicked.
 */
package com.cn.galrivio.ehealth.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class DrawbackFinishClickListener implements OnClickListener {

	final DrawbackActivity activity;

	DrawbackFinishClickListener(DrawbackActivity drawbackactivity) {
		super();
		activity = drawbackactivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
