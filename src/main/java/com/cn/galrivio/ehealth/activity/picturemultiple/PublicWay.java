/*
 * Holds shared static state: a list of activities and num, the selection cap that
 * ItemSelectListener enforces.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {

	public static List<Activity> activityList = new ArrayList<Activity>();

	public static int num = 6;
	
}
