/*
 * Click handler that shows DrawbackActivity's confirmation dialog, building it on first use with
 * the activity's clickListener for its buttons.
 */
package com.cn.galrivio.ehealth.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.view.dialog.ConfigDialog;

final class ShowConfigDialogClickListener implements OnClickListener {

	final DrawbackActivity activity;

	ShowConfigDialogClickListener(DrawbackActivity drawbackactivity) {
		super();
		activity = drawbackactivity;
	}

	public final void onClick(View view) {
		// The dialog is kept on the activity, so later clicks show the same instance.
		// clickListener is captured only at this first creation, so it must already be set by
		// then.
		if (activity.configDialog == null) {
			activity.configDialog = new ConfigDialog(activity,
					activity.getString(R.string.drawback_confirm_title),
					activity.getString(R.string.btn_sure_text),
					activity.getString(R.string.btn_cancel_text),
					activity.clickListener, null, 1);
		}

		activity.configDialog.show();
	}
}
