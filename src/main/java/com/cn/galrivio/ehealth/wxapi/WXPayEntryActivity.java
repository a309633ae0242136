/*
 * Receives WeChat payment results: the SDK hands each incoming intent to onResp, which asks the
 * server to confirm a successful payment and otherwise shows failure. The server's reply reaches
 * PaySuccessCallback, which posts a code to handler. WXPayHandler then runs PaySuccessRunnable or
 * showFailure, and PaySuccessRunnable reads the orderType that onResp stored.
 */
package com.cn.galrivio.ehealth.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.service.SetManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("HandlerLeak")
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	/**
	 * Shared with PaySuccessCallback and processed by WXPayHandler; it is created without a
	 * Looper, so it binds to the thread that constructs the activity.
	 */
	final Handler handler = new WXPayHandler(this);
	String orderType;

	/**
	 * Common exit for a rejected payment or a failed confirmation: show a toast, close the
	 * progress dialog, then finish.
	 */
	final void showFailure() {
		MethodUtil.showToast(this, this.getString(R.string.alipayfailure));
		ProgressDialog.cancel();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

		try {
			// Both Exception and Error are caught, so anything thrown while handling the intent is
			// logged and does not escape onCreate.
			this.api.handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		setIntent(intent);
		if (this.api != null) {
			try {
				this.api.handleIntent(intent, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Any response that is not a payment, or a payment with a non-zero errCode, goes to
		// showFailure.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if (resp.errCode == 0) {
				Member member = ((EHealthApplication) getApplication())
						.getMember();
				String orderId = (String) MethodUtil.getOrSaveDataToSQLLite(
						this, "pref_order_id", null, 0, "", null);
				// Kept in a field because PaySuccessRunnable branches on it after the server
				// replies.
				this.orderType = ((String) MethodUtil.getOrSaveDataToSQLLite(
						this, "pref_order_type", null, 0, "", null));
				SetManager manager = new SetManager();
				PaySuccessCallback callback = new PaySuccessCallback(this);
				manager.paySuccessByWX(member.member_id, orderId,
						this.orderType, callback, this, false);
			} else {
				showFailure();
			}
		} else {
			showFailure();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
