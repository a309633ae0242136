/*
 * Response callback that, when the returned code is 1, stores the chat account name and password
 * in SPUtil and in EHealthApplication's static fields.
 */
package com.cn.galrivio.ehealth.activity;

import com.cn.galrivio.ehealth.bean.hanxin.HanxinResult;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

// 环信账号回调
final class HanxinAccountCallback extends ResponseCallbackImpl<HanxinResult> {
	final MainActivity activity;

	HanxinAccountCallback(MainActivity mainActivity) {
		super();
		activity = mainActivity;
	}

	/**
	 * Failures are dropped. There is no retry, and no stored value changes.
	 */
	public final void onFailed(Throwable throwable, int i) {
	}

	public final void onSuccess(HanxinResult obj) {
		HanxinResult result = obj;
		switch (result.getCode()) {
		case 1:
			SPUtil.saveString("HXACCOUNT", result.getData()
					.getUsername());
			SPUtil.saveString("HXPSW", result.getData()
					.getPassword());
			EHealthApplication.hanxinaccount =result.getData()
					.getUsername();
			EHealthApplication.hanxinpsw =result.getData()
					.getPassword();
			// GETHX is cleared only after both copies are written. Any code other than 1 leaves it
			// and the stored account untouched.
			SPUtil.saveBoolean("GETHX", false);
			break;
		}
	}
}
