/*
 * Stores app state in three private preference files. The main file holds the login flag, the
 * user, the guide flag and loose keys; a cache file holds serialized objects; a third file holds
 * third-party login values. Objects go through toText (Java serialization, then Base64 on one
 * line) and come back through fromText, which returns null for absent, empty or unreadable text.
 * Every write uses commit, so the value is on disk before the call returns.
 */
package com.cn.galrivio.ehealth.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cn.galrivio.ehealth.bean.UserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地保存（SharedPreferences）：登录状态、用户信息、引导页标记、第三方登录信息和缓存对象。
 * 对象以 Java 序列化后的 Base64 文本保存。
 */
public class SPUtil {

	private static final String PREF_NAME = "ehealth_sp";
	private static final String CACHE_NAME = "ehealth_cache";
	private static final String THIRD_NAME = "ehealth_third";

	private static final String KEY_LOGIN = "LOGIN";
	private static final String KEY_USER = "USER";
	private static final String KEY_GUIDE = "GUIDE_TAG";

	private static SharedPreferences prefs(String name) {
		// Each call fetches the named file through the application instance; MODE_PRIVATE keeps
		// the file to this app.
		return EHealthApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** 1 已登录，0 未登录 */
	public static void saveLogin(int login) {
		prefs(PREF_NAME).edit().putInt(KEY_LOGIN, login).commit();
	}

	public static int readLogin() {
		return prefs(PREF_NAME).getInt(KEY_LOGIN, 0);
	}

	/** 保存用户信息，null 时清除 */
	public static void saveUser(UserInfo user) {
		if (user == null) {
			prefs(PREF_NAME).edit().remove(KEY_USER).commit();
		} else {
			// If serialization fails, toText returns null, and putString with null removes the
			// key, so the stored user is cleared rather than kept.
			prefs(PREF_NAME).edit().putString(KEY_USER, toText(user)).commit();
		}
	}

	public static UserInfo readUser() {
		// A missing or unreadable entry yields null instead of throwing.
		return (UserInfo) fromText(prefs(PREF_NAME).getString(KEY_USER, null));
	}

	/** 是否显示引导页，首次运行为 true */
	public static void saveGuideTag(boolean show) {
		prefs(PREF_NAME).edit().putBoolean(KEY_GUIDE, show).commit();
	}

	public static boolean readGuideTag() {
		return prefs(PREF_NAME).getBoolean(KEY_GUIDE, true);
	}

	public static void saveString(String key, String value) {
		prefs(PREF_NAME).edit().putString(key, value).commit();
	}

	/** 未保存时返回 "" */
	public static String readString(String key) {
		return prefs(PREF_NAME).getString(key, "");
	}

	public static void saveBoolean(String key, boolean value) {
		prefs(PREF_NAME).edit().putBoolean(key, value).commit();
	}

	/** 未保存时返回 true（首次使用的提示标记） */
	public static boolean readBoolean(String key) {
		return prefs(PREF_NAME).getBoolean(key, true);
	}

	/** 缓存对象（须可序列化），null 时清除 */
	public static void saveObject(String key, Object value) {
		if (value == null) {
			prefs(CACHE_NAME).edit().remove(key).commit();
		} else {
			prefs(CACHE_NAME).edit().putString(key, toText(value)).commit();
		}
	}

	/** 未缓存或无法读出时返回 null */
	public static Object readObject(String key) {
		return fromText(prefs(CACHE_NAME).getString(key, null));
	}

	/** 清除缓存对象和当前用户的环信账号 */
	public static void removeCache() {
		prefs(CACHE_NAME).edit().clear().commit();
		// Only these two keys leave the main file. The login, user and guide entries stay, and the
		// third-party file is not touched.
		prefs(PREF_NAME).edit().remove("HXACCOUNT").remove("HXPSW").commit();
	}

	/** 保存第三方登录信息：先值后键 */
	public static void saveThirdInformation(String value, String key) {
		// The argument order is the reverse of saveString.
		prefs(THIRD_NAME).edit().putString(key, value).commit();
	}

	/** 未保存时返回 "" */
	public static String readThirdInformation(String key) {
		return prefs(THIRD_NAME).getString(key, "");
	}

	public static void removeThirdInformation(String key) {
		prefs(THIRD_NAME).edit().remove(key).commit();
	}

	private static String toText(Object value) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(value);
			out.close();
			// NO_WRAP keeps the encoded text on a single line, and fromText decodes with the same
			// flag.
			return android.util.Base64.encodeToString(bytes.toByteArray(), android.util.Base64.NO_WRAP);
		} catch (Exception e) {
			CLog.error("SPUtil", "save failed: " + e);
			return null;
		}
	}

	private static Object fromText(String text) {
		if (text == null || text.length() == 0) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(
					android.util.Base64.decode(text, android.util.Base64.NO_WRAP)));
			Object value = in.readObject();
			in.close();
			return value;
		} catch (Exception e) {
			CLog.error("SPUtil", "read failed: " + e);
			return null;
		}
	}
}
