/*
 * Only inflates activity_check_coupon and registers the screen with EHealthApplication; it sets no
 * listeners of its own.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import android.os.Bundle;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.util.EHealthApplication;

/**
 * 我的优惠券：承载 CheckCouponFragment（布局 activity_check_coupon），返回键由片段关闭本页
 */
public class CheckCouponActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_coupon);
		EHealthApplication.getInstance().addActivity(this);
	}
}
