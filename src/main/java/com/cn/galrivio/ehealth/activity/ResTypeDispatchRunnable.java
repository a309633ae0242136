/*
 * Runnable that reads resType from a JSON result and calls the matching static DrawbackActivity
 * handler.
 */
package com.cn.galrivio.ehealth.activity;

import org.json.JSONObject;

final class ResTypeDispatchRunnable implements Runnable {

	final DrawbackActivity activity;
	final Object json;

	ResTypeDispatchRunnable(DrawbackActivity drawbackactivity, Object obj) {
		super();
		activity = drawbackactivity;
		json = obj;
	}

	public final void run() {
		// json must be a JSONObject. A missing or non-numeric resType reads as 0 through optInt,
		// and any value other than 0 or 1 does nothing.
		switch (((JSONObject) json).optInt("resType")) {
		case 0:
			DrawbackActivity.onResTypeZero();
			break;

		case 1:
			DrawbackActivity.onResTypeOne();
			break;
		}
	}
}
