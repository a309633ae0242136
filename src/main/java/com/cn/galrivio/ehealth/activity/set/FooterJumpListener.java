/*
 * Opens StartActivity from the footer's login button, with the extra JUMPTAG set to 1. It does not
 * finish the health-file activity.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.StartActivity;

final class FooterJumpListener implements View.OnClickListener {
    FooterJumpListener(HealthFileFooterRunnable healthFileFooterRunnable) {
        footerRunnable = healthFileFooterRunnable;
    }

    final HealthFileFooterRunnable footerRunnable;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(footerRunnable.activity, StartActivity.class);
        intent.putExtra("JUMPTAG", 1);
        footerRunnable.activity.startActivity(intent);
    }
}
