/*
 * Closes the adapter's current booking dialog; regDialog must already have been set by
 * showRegDialog before this runs.
 */
package com.cn.galrivio.ehealth.adapter.doctordetail;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    final ScheduleGridAdapter adapter;

   DialogCancelListener(ScheduleGridAdapter adapter) {
       this.adapter = adapter;
   }
    @Override
    public final void onClick(View view) {
        this.adapter.regDialog.cancel();
    }
}
