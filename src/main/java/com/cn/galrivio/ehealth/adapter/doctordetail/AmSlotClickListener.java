/*
 * Opens the booking dialog for one day's morning slot, handing ScheduleGridAdapter.showRegDialog
 * "am" as the time plus that slot's am type, am id and cell index.
 */
package com.cn.galrivio.ehealth.adapter.doctordetail;

import android.view.View;

import com.cn.galrivio.ehealth.bean.DoctorDetailReg;

final class AmSlotClickListener implements View.OnClickListener {
    final ScheduleGridAdapter adapter;
    final DoctorDetailReg.schedule schedule;
    final int index;

   AmSlotClickListener(ScheduleGridAdapter adapter, DoctorDetailReg.schedule schedule, int index) {
       this.adapter = adapter;
       this.schedule = schedule;
       this.index = index;
   }
    @Override
    public final void onClick(View view) {
        this.adapter.showRegDialog("am", this.schedule.getAmtype(), this.schedule.getAmid(), this.index);
    }
}
