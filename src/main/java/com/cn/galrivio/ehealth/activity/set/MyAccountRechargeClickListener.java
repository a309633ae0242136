/*
 * Opens RechargeActivity from the account screen; the FROM extra is set to 1 for this entry point.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.pay.RechargeActivity;

final class MyAccountRechargeClickListener implements View.OnClickListener {
	final MyAccountActivity activity;
	MyAccountRechargeClickListener(final MyAccountActivity myAccountActivity){
		super();
		this.activity=myAccountActivity;
	}
@Override
public final void onClick(final View view) {
    final Intent intent = new Intent(this.activity, RechargeActivity.class);
    intent.putExtra("FROM", 1);
    this.activity.startActivity(intent);
}
}
