/*
 * Wraps a caller's ResponseCallback for HttpApiBase and forwards each event, but intercepts code
 * 403 responses, which it treats as the account signing in on another device. On a 403 it clears
 * the cached user and the login flag and returns to StartActivity instead of notifying the caller.
 */
package com.cn.galrivio.ehealth.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.yunmall.ymsdk.net.callback.ResponseCallback;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

import java.lang.reflect.Type;

public class ResponseCallbackBR extends ResponseCallbackImpl<BaseResponse>{

	private ResponseCallback callback;
	/**
	 * Null when built with the one-argument constructor, and any other value must be an Activity,
	 * because the 403 path casts it in order to finish it.
	 */
	private Context context;

	public ResponseCallbackBR(Context context, ResponseCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	public ResponseCallbackBR(ResponseCallback callback) {
		this.callback = callback;
	}

	@Override
	public String getCacheFileName() {
		return callback.getCacheFileName();
	}

	@Override
	public Type getClazz() {
		return callback.getClazz();
	}

	@Override
	public void onCacheLoaded(BaseResponse response, long millisecondsAgo) {
		callback.onCacheLoaded(response, millisecondsAgo);
	}

	@Override
	public void onFailed(Throwable throwable, int code) {
		callback.onFailed(throwable, code);
		// onFinish follows every forwarded failure and success, but it does not follow cached data
		// or the 403 path.
		callback.onFinish();
	}

	@Override
	public void onStart() {
		callback.onStart();
		
	}

	@Override
	public void onSuccess(BaseResponse t) {
		if((t != null) && t.getCode() == 403){  //从其他设备登录
			Context context = this.context != null ? this.context : EHealthApplication.getInstance();
			Toast.makeText(context, t.getMsg(), Toast.LENGTH_LONG).show();
			SPUtil.removeCache();
			SPUtil.saveUser(null);
			SPUtil.saveLogin(0);
			Intent intent = new Intent(context, StartActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// An application context has no task of its own, so Android needs NEW_TASK to start
			// the activity from it.
			if (this.context == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			if (this.context != null) ((Activity)context).finish();
		}else{
			callback.onSuccess(t);
			callback.onFinish();
		}
	}

}
