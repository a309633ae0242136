package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

final class IllConditionClickListener implements View.OnClickListener {

    public IllConditionClickListener(IllConditionActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates the click to clickSpeakButton. This class holds nothing but the activity.
     */
    public final void onClick(View view) {
        IllConditionActivity.clickSpeakButton(activity);
    }

    final IllConditionActivity activity;
}
