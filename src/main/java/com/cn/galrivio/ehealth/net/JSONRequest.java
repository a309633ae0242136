/*
 * Collects one request's settings and parameters for JSONClient, which reads them through the
 * package-private getters; url and headers are fixed at construction, while the other settings
 * have setters.
 */
package com.cn.galrivio.ehealth.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次 JSON 接口请求：地址、参数、请求方式（GET 拼接参数 / POST 表单），
 * 上传时以 multipart 发送 fileMap 中的文件（字段名 → 本地路径）。
 */
public class JSONRequest {

	private final String url;
	private boolean isPost;
	private final Map<String, String> headers;
	/**
	 * A LinkedHashMap keeps parameters in the order they were first added; adding the same key
	 * again replaces its value but keeps its place.
	 */
	private final Map<String, String> parameters = new LinkedHashMap<String, String>();
	private Map<String, String> fileMap;
	private boolean isUpload;
	// 是否为加密接口；没有密钥，参数均按原值发送
	private boolean isSecert = true;

	/**
	 * @param headers 额外的请求头，可为 null
	 */
	public JSONRequest(String url, boolean isPost, Map<String, String> headers) {
		this.url = url;
		this.isPost = isPost;
		this.headers = headers;
	}

	/** 添加参数；值为 null 时按空字符串发送 */
	public void addParameter(String key, String value) {
		parameters.put(key, value == null ? "" : value);
	}

	public void setIsSecert(boolean isSecert) {
		this.isSecert = isSecert;
	}

	public void setIsPost(boolean isPost) {
		this.isPost = isPost;
	}

	public void setIsUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}

	/**
	 * The map is stored as given, not copied, so later changes to it show up in the upload.
	 */
	public void setFileMap(Map<String, String> fileMap) {
		this.fileMap = fileMap;
	}

	String getUrl() {
		return url;
	}

	boolean isPost() {
		return isPost;
	}

	boolean isUpload() {
		return isUpload;
	}

	boolean isSecert() {
		return isSecert;
	}

	Map<String, String> getHeaders() {
		return headers;
	}

	Map<String, String> getParameters() {
		return parameters;
	}

	Map<String, String> getFileMap() {
		return fileMap;
	}
}
