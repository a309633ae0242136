// Stand-in for the Umeng analytics SDK: no analytics service is used here, so the reports go nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
    }

    public static void onEventDuration(Context context, String eventId, long duration) {
    }
}
