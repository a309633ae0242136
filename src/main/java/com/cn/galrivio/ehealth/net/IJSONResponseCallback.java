package com.cn.galrivio.ehealth.net;

import org.json.JSONObject;

/**
 * JSONClient 请求的回调。在请求所在的后台线程上调用，实现者自行转到 Handler。
 */
public interface IJSONResponseCallback {

	/** 服务器返回的 JSON */
	void handleResponse(JSONObject jsonObject);

	/** 请求失败：HTTP 状态码；连接失败时为 0 */
	void handleError(int statusCode);
}
