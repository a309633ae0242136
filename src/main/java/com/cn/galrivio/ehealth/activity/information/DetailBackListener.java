/*
 * Handles the back button on the information detail screen: it hides the soft keyboard, then
 * closes the activity, first opening MainActivity when the screen's fromTag is 1.
 */
package com.cn.galrivio.ehealth.activity.information;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cn.galrivio.ehealth.activity.MainActivity;

final class DetailBackListener implements View.OnClickListener {
    final InformationDetailActivity activity;

    DetailBackListener(InformationDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        ((InputMethodManager) this.activity.getSystemService("input_method"))
                .hideSoftInputFromWindow(paramView.getWindowToken(), 0);
        // Only fromTag 1 routes to MainActivity; any other value just finishes, returning to
        // whatever screen lies below in the back stack.
        if (this.activity.fromTag == 1) {
            Intent localIntent = new Intent(this.activity, MainActivity.class);
            this.activity.startActivity(localIntent);
        }
        this.activity.finish();
    }
}
