/*
 * Opens MyRecordActivity from the account screen on tap, with no extras.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.view.View;

final class MyAccountOpenRecordClickListener implements View.OnClickListener {
	final MyAccountActivity activity;
	MyAccountOpenRecordClickListener(final MyAccountActivity myAccountActivity){
		super();
		this.activity=myAccountActivity;
	}
@Override
public final void onClick(final View view) {
    this.activity.startActivity(new Intent(this.activity, MyRecordActivity.class));
}
}
