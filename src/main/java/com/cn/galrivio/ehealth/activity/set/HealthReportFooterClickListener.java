/*
 * Login button in the footer that HealthReportFooterTask attaches below the list; a tap opens
 * StartActivity with JUMPTAG set to 1.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.StartActivity;

final class HealthReportFooterClickListener implements View.OnClickListener {
final HealthReportFooterTask task;
HealthReportFooterClickListener(final HealthReportFooterTask task){
	super();
	this.task=task;
}
@Override
public final void onClick(final View view) {
    final Intent intent = new Intent(this.task.activity, StartActivity.class);
    intent.putExtra("JUMPTAG", 1);
    this.task.activity.startActivity(intent);
}
}
