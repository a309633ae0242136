/*
 * Handles the top-bar back icon the same way as MessageListActivity.onBackPressed. When the list
 * was opened with fromTag 1, MainActivity is started first, and the list then finishes in every
 * case.
 */
package com.cn.galrivio.ehealth.activity.message;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.MainActivity;

final class BackClickListener implements View.OnClickListener {
    final MessageListActivity activity;

    BackClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.fromTag == 1) {
            Intent intent = new Intent(this.activity, MainActivity.class);
            this.activity.startActivity(intent);
        }
        this.activity.finish();
    }
}
