/*
 * Runs on the UI thread with the prepay result. A map fills the pending PayReq, which is then sent
 * to WeChat. Anything else, including null, shows the order-failure toast and closes the progress
 * dialog.
 */
package com.cn.galrivio.ehealth.util.pay;

import java.util.Map;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.pay.wechat.WeChatUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class WeChatResultRunnable implements Runnable {
	final PayWeChatTask task;
	final Object result;

	WeChatResultRunnable(PayWeChatTask task, Object result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		if(result != null && result instanceof Map<?, ?>){
			// genPayReq receives the same nonce that went into the prepay request.
			task.request = WeChatUtil.genPayReq(task.request, (Map<String, String>)result, task.nonceStr);
			task.wxApi.sendReq(task.request);
		}else{
			MethodUtil.showToast(task.mTarget.get(), task.mTarget.get().getResources().getString(R.string.wechat_order_fail));
			ProgressDialog.cancel();
		}
	}

}
