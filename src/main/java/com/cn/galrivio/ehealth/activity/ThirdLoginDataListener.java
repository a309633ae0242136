/*
 * User-data listener for StartActivity. Its start and completion callbacks both have empty bodies,
 * so the returned status code and info map are dropped.
 */
package com.cn.galrivio.ehealth.activity;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

final class ThirdLoginDataListener implements UMDataListener {
		final StartActivity activity;
		ThirdLoginDataListener(StartActivity activity){
			this.activity = activity; 
		}
		
		@Override
		public final void onStart() {}
	
		@Override
		public final void onComplete(int statusCode, Map<String, Object> info) {
		}
	}
