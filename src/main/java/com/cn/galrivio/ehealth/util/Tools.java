/*
 * Static helpers for dates, chat times, click throttling, phone numbers, screen sizes and
 * installed packages. Server times pass through toMillis, which normalises them to milliseconds,
 * and then through format, which leaves non-numeric text as it is. isFastDoubleClick keeps one
 * static timestamp shared by every caller.
 */
package com.cn.galrivio.ehealth.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 时间格式、尺寸换算、号码校验等工具方法
 */
public class Tools {

	/** 两条聊天消息相隔不超过该时间（毫秒）时不再显示时间 */
	private static final long CLOSE_ENOUGH_MILLIS = 30 * 1000L;

	/**
	 * Elapsed-realtime of the last click that was let through; it stays 0 until the first one.
	 */
	private static long lastClickTime;

	/**
	 * 服务器时间（秒，或 13 位的毫秒）转为毫秒；不是数字时返回 -1
	 */
	private static long toMillis(String time) {
		if (time == null) {
			return -1;
		}
		String t = time.trim();
		if (t.length() == 0 || !MethodUtil.isNumeric(t)) {
			return -1;
		}
		try {
			long value = Long.parseLong(t);
			// Values of 13 or more digits are taken as milliseconds already, shorter ones as
			// seconds. For example, "1500000000" becomes 1500000000000.
			return t.length() >= 13 ? value : value * 1000L;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static String format(String time, String pattern) {
		long millis = toMillis(time);
		if (millis < 0) {
			// 已是文字日期（或为空）时原样返回
			return time == null ? "" : time;
		}
		// A new SimpleDateFormat is built on each call because instances are not thread-safe to
		// share.
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	/** 时间戳 → yyyy-MM-dd */
	public static String timeLongToString(String time) {
		return format(time, "yyyy-MM-dd");
	}

	/** 时间戳 → yyyy-MM-dd HH:mm（预约下单时间） */
	public static String timeLongToString1(String time) {
		return format(time, "yyyy-MM-dd HH:mm");
	}

	/** 时间戳 → yyyy年MM月dd日 HH:mm */
	public static String getStrTime(String time) {
		return format(time, "yyyy年MM月dd日 HH:mm");
	}

	/**
	 * 聊天消息时间：今天 HH:mm，昨天 "昨天 HH:mm"，今年 "M月d日 HH:mm"，更早 "yyyy年M月d日 HH:mm"
	 */
	public static String getTimestampString(Date date) {
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTime(date);
		String pattern;
		Calendar yesterday = (Calendar) now.clone();
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		// Checked first because this test also works across a year change. On 1 January, a message
		// from 31 December has a different year but still equals yesterday.
		if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
				&& yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
			pattern = "昨天 HH:mm";
		} else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
			// A later date in the same year gives a negative difference and so falls to the
			// month-day pattern.
			int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
			if (days == 0) {
				pattern = "HH:mm";
			} else if (days == 1) {
				pattern = "昨天 HH:mm";
			} else {
				pattern = "M月d日 HH:mm";
			}
		} else {
			pattern = "yyyy年M月d日 HH:mm";
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	/** 两个时间（毫秒）是否足够接近 */
	public static boolean isCloseEnough(long time1, long time2) {
		return Math.abs(time1 - time2) < CLOSE_ENOUGH_MILLIS;
	}

	/** 毫秒时间按 pattern 格式化 */
	public static String longToStrng(long time, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	/** 距上次点击不足 ms 毫秒时为 true */
	public static boolean isFastDoubleClick(int ms) {
		long now = SystemClock.elapsedRealtime();
		// Example with ms 500: clicks at 1000, 1300 and 1600 return false, true and false. The
		// rejected click leaves lastClickTime at 1000.
		if (lastClickTime != 0 && now - lastClickTime < ms) {
			return true;
		}
		lastClickTime = now;
		return false;
	}

	/** 11 位手机号码，1 开头 */
	public static boolean isMobileNumber(String mobile) {
		// Requires exactly eleven digits, with 1 first and 3 to 9 second; null gives false.
		return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
	}

	/** dp 转 px */
	public static int dip2px(float dpValue) {
		float scale = EHealthApplication.getInstance().getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
		// 1.3 dp at density 2.0 is 2.6, which gives 3 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/** 是否安装了包名为 packageName 的应用 */
	public static boolean isAvilible(Context context, String packageName) {
		List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
		if (packages != null) {
			for (PackageInfo info : packages) {
				if (info.packageName.equals(packageName)) {
					return true;
				}
			}
		}
		return false;
	}
}
