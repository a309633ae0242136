/*
 * Closes the part list from the header back area; it neither saves state nor returns a result.
 */
package com.cn.galrivio.ehealth.activity.intelligence;

import android.view.View;

final class PartListBackListener implements View.OnClickListener {
    final PartListActivity activity;

    PartListBackListener(PartListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        this.activity.finish();
    }
}
