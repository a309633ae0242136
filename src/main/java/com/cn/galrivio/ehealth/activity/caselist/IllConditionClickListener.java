package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

final class IllConditionClickListener implements View.OnClickListener {

    public IllConditionClickListener(IllConditionActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates the click to access$2700. This class holds nothing but the activity.
     */
    public final void onClick(View view) {
        IllConditionActivity.access$2700(activity);
    }

    final IllConditionActivity activity;
}
