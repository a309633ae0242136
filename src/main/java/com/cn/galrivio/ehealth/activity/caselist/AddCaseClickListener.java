/*
 * Opens StartActivity for a result with extra JUMPTAG set to 1, using CASE_DETAILS_REQUESTCODE so
 * MyCaseActivity can match the reply by its request code.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.StartActivity;

final class AddCaseClickListener implements View.OnClickListener {

    public AddCaseClickListener(MyCaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, StartActivity.class);
        intent.putExtra("JUMPTAG", 1);
        activity.startActivityForResult(intent, MyCaseActivity.CASE_DETAILS_REQUESTCODE);
    }

    final MyCaseActivity activity;
}
