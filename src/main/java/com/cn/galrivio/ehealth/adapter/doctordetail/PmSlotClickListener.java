package com.cn.galrivio.ehealth.adapter.doctordetail;

import android.view.View;

import com.cn.galrivio.ehealth.bean.DoctorDetailReg;

/**
 * Opens the booking dialog for one day's afternoon slot, passing "pm" as the time, the pm type, the
 * pm id and the cell index.
 */
final class PmSlotClickListener implements View.OnClickListener {
    final ScheduleGridAdapter adapter;
    final DoctorDetailReg.schedule schedule;
    final int index;

   PmSlotClickListener(ScheduleGridAdapter adapter, DoctorDetailReg.schedule schedule, int index) {
       this.adapter = adapter;
       this.schedule = schedule;
       this.index = index;
   }
    @Override
    public final void onClick(View view) {
        this.adapter.showRegDialog("pm", this.schedule.getPmtype(), this.schedule.getPmid(), this.index);
    }
}
