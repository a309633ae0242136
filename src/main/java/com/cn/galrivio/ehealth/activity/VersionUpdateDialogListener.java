/*
 * Button listener for the update dialog. OnOneClick opens the bean's turnToURL with a VIEW intent
 * started from MainActivity, and the other five buttons do nothing.
 */
package com.cn.galrivio.ehealth.activity;

import android.content.Intent;
import android.net.Uri;

import com.cn.galrivio.ehealth.bean.VersionInfoBean;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

final class VersionUpdateDialogListener implements DialogInterface {

	final VersionCheckCallback parent;
	final VersionInfoBean bean;

	VersionUpdateDialogListener(VersionCheckCallback versioncheckcallback,
			VersionInfoBean versioninfobean) {
		super();
		parent = versioncheckcallback;
		bean = versioninfobean;
	}

	public final void OnFiveClick() {
	}

	public final void OnFourClick() {
	}

	public final void OnOneClick() {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		// If no installed app can handle the URL, startActivity throws ActivityNotFoundException.
		intent.setData(Uri.parse(bean.getTurnToURL()));
		parent.activity.startActivity(intent);
	}

	public final void OnSixClick() {
	}

	public final void OnThreeClick() {
	}

	public final void OnTwoClick() {
	}
}
