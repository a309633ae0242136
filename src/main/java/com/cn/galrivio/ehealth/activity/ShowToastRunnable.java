/*
 * Runnable that WebViewActivity.showMessage posts with runOnUiThread, so a toast can be requested
 * from any thread; it shows the message's toString text.
 */
package com.cn.galrivio.ehealth.activity;

import com.cn.galrivio.ehealth.util.MethodUtil;

final class ShowToastRunnable implements Runnable {
	final WebViewActivity activity;
	final Object message;
	
	ShowToastRunnable(WebViewActivity activity,Object message){
		this.activity = activity;
		this.message =message;
	}
	
	@Override
	public final void run() {
		MethodUtil.showToast(activity, message.toString());
	}
}
