// Stand-in for the Baidu map SDK: its start-up call. The stand-in has no map engine to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /** Nothing to start: maps here are plain views, searches answer without a service. */
    public static void initialize(Context context) {
    }
}
