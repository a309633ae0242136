/*
 * Version-check callback for MainActivity that shows an update dialog with the server's alert text
 * only when the returned code is 100. Failures and any other code show nothing.
 */
package com.cn.galrivio.ehealth.activity;

import com.cn.galrivio.ehealth.bean.VersionInfoBean;
import com.cn.galrivio.ehealth.view.dialog.AffirmDialog;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

final class VersionCheckCallback extends ResponseCallbackImpl<VersionInfoBean> {

	final MainActivity activity;

	VersionCheckCallback(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	public final void onFailed(Throwable throwable, int i) {
	}

	public final void onSuccess(VersionInfoBean obj) {
		VersionInfoBean versioninfobean;
		versioninfobean = obj;
		switch (versioninfobean.getCode()) {
		case 100:
			// The listener gets this callback and the bean, so it can reach the activity through
			// parent and the target URL through the bean.
			AffirmDialog.showAdmissibilityDialog(activity,
					versioninfobean.getAlertText(),
					new VersionUpdateDialogListener(this, versioninfobean));
			break;
		}
	}
}
