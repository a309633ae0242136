/*
 * Sends signed GET and POST requests through the HttpManager singleton. Each public method first
 * checks connectivity. With no network it shows a toast, reports the failure and stops. Otherwise
 * it signs the parameters, appends their command text to the endpoint path and wraps the caller's
 * callback in ResponseCallbackBR, so that a 403 response ends the session. The variants that take
 * a Context pass it to the wrapper, which then finishes that Activity on a 403.
 */
package com.cn.galrivio.ehealth.request;

import android.content.Context;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.net.HttpManager;
import com.yunmall.ymsdk.net.callback.ResponseCallback;

/**
 * Http请求API基本类
 */
public class HttpApiBase implements CommandInterface{

	/**
	 * Candidate hosts, of which only the first is read here, as the fallback for baseUrl.
	 */
	private static final String[] hosts = {"app.clinic-api.example/","mirror.clinic-api.example/","192.168.1.47/"}; 
	
	/**
	 * Read once when the class loads, and the ehealth.host system property replaces the default if
	 * it is set, so later property changes have no effect.
	 */
	private static final String baseUrl = System.getProperty("ehealth.host", "http://" + hosts[0]);

	/**
	 * 获取ResponseCallbackBR
	 * @param context
	 * @param callback
	 * @return
	 */
	private static ResponseCallbackBR wrapCallback(Context context, ResponseCallback callback) {
		return new ResponseCallbackBR(context, callback);
	}
	/**
	 * 获取ResponseCallbackBR
	 * @param callback
	 * @return
	 */
	private static ResponseCallbackBR wrapCallback(ResponseCallback callback) {
		return new ResponseCallbackBR(callback);
	}
	
	/**
	 * Plain concatenation keeps the path as written, including any leading slash or query string,
	 * and appends getCommand's text with no separator.
	 */
	private static String buildUrl(String command, BaseRequestParams params) {
		return command + params.getCommand();
	}
	
	/**
	 * 请求的方式Get
	 * @param context
	 * @param command
	 * @param params
	 * @param callback
	 */
	public static void get(Context context, String command,BaseRequestParams params,ResponseCallback callback) {
		if (handleNoNetwork(callback)) {
			return;
		}
		// Signing runs before buildUrl, which is the first place getCommand is read.
		params.doAuthSigh();
		command = buildUrl(command, params);
		HttpManager.getInstance().get(context, command, params, wrapCallback(context,callback));
	}

	/**
	 * 请求的方式Get
	 * @param command
	 * @param params
	 * @param callback
	 */
	public static void get(String command,BaseRequestParams params,ResponseCallback callback){
		if (handleNoNetwork(callback)) {
			return;
		}
		params.doAuthSigh();
		command = buildUrl(command, params);
		HttpManager.getInstance().get(command, params, wrapCallback(callback));
	}

	/**
	 * 没网络情况统一提示
	 * @return
	 */
	private static boolean handleNoNetwork(ResponseCallback callback) {
		if (!NetworkUtils.isConnected()) {
			Toast.makeText(EHealthApplication.getInstance(), R.string.net_error, Toast.LENGTH_SHORT).show();
			if(callback != null){
				// Code 0 marks the offline case. The raw callback is called here, so onFinish,
				// which the wrapper adds after failures, is not called on this path.
				callback.onFailed(new Throwable(EHealthApplication.getInstance().getString(R.string.net_error)), 0);
			}
			return true;
		}
		return false;
	}

	public static String getBaseUrl() {
		return baseUrl;
	}


	/**
	 * 请求的方式Post
	 * @param context
	 * @param command
	 * @param params
	 * @param callback
	 */
	public static void post(Context context, String command,BaseRequestParams params,ResponseCallback callback) {
		if (handleNoNetwork(callback)) {
			return;
		}
		params.doAuthSigh();
		command = buildUrl(command, params);
		HttpManager.getInstance().post(context, command, params, wrapCallback(context,callback));
	}
	/**
	 * 请求的方式Post
	 * @param command
	 * @param params
	 * @param callback
	 */
	public static void post(String command,BaseRequestParams params,ResponseCallback callback) {
		if (handleNoNetwork(callback)) {
			return;
		}
		params.doAuthSigh();
		command = buildUrl(command, params);
		
		HttpManager.getInstance().post(command, params, wrapCallback(callback));
	}

}
