/*
 * Click listener that hands every tap on its view to the owning BaiduMapActivity's onRefresh
 * method.
 */
package com.cn.galrivio.ehealth.activity;

import android.view.View;

final class BaiduMapButtonListener implements View.OnClickListener {
	final BaiduMapActivity activity;
	
	BaiduMapButtonListener(BaiduMapActivity activity){this.activity =activity;}
	
	@Override
	public final void onClick(View v) {
		activity.onRefresh();
		
	}
}
