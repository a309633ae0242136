/*
 * Joins dictation words from a result's JSON into one string, without separators.
 */
package com.cn.galrivio.ehealth.util.voice;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 解析讯飞听写结果
 */
public class JsonParser {

	/**
	 * 听写结果的 JSON（RecognizerResult.getResultString()）中，ws 为逐词列表，每个词的 cw 为候选词，
	 * 取每个词的第一个候选词拼成文本。解析失败时返回已拼好的部分。
	 */
	public static String parseIatResult(String json) {
		StringBuffer ret = new StringBuffer();
		// Any exception, such as malformed JSON or a missing ws, cw or w key, ends the loop. The
		// text built so far is then returned, which is "" if nothing was built.
		try {
			JSONObject joResult = new JSONObject(new JSONTokener(json));
			JSONArray words = joResult.getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				JSONArray items = words.getJSONObject(i).getJSONArray("cw");
				// An entry with an empty cw list adds nothing. For example, ws
				// [{cw:[{w:"a"}]},{cw:[]}] gives "a".
				if (items.length() > 0) {
					ret.append(items.getJSONObject(0).getString("w"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret.toString();
	}
}
