/*
 * Handles the dialog's register button in two stages. While the order panel is not showing, a tap
 * re-runs loadOrderInfo for the same slot. Once the panel shows, a tap closes the dialog and then
 * does one of two things. If the button carries the 电话预约 label, it dials the service phone.
 * Otherwise it starts OrderCreateActivity with the doctor id, time, type and the amount saved by
 * OrderInfoCallback.
 */
package com.cn.galrivio.ehealth.adapter.doctordetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.cn.galrivio.ehealth.activity.coupon.OrderCreateActivity;
import com.cn.galrivio.ehealth.util.MethodUtil;

final class RegisterClickListener implements View.OnClickListener {
    final ScheduleGridAdapter adapter;
    final String doctorId;
    final String time;
    final String type;
    final Button button;

    RegisterClickListener(ScheduleGridAdapter adapter, String doctorId, String time, String type, Button button) {
        this.adapter = adapter;
        this.doctorId = doctorId;
        this.time = time;
        this.type = type;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
            if (!this.adapter.orderPanel.isShown()) this.adapter.loadOrderInfo(this.doctorId, this.time, this.type, this.button);
            else
            {
                this.adapter.regDialog.cancel();
                // The check compares the visible text, so it must match the literal set in
                // showRegDialog and OrderInfoCallback.
                if (this.button.getText().toString().equals("电话预约")) MethodUtil.callServicePhone((Activity) this.adapter.context, null);
                else {
                    Intent intent = new Intent(this.adapter.context, OrderCreateActivity.class);
                    intent.putExtra("DOCTORID", this.doctorId);
                    intent.putExtra("TIME", this.time);
                    intent.putExtra("TYPE", this.type);
                    intent.putExtra("AMOUNT", this.adapter.amount);
                    this.adapter.context.startActivity(intent);
                }
            }
    }
}
