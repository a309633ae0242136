/*
 * Receives the order details fetched by ScheduleGridAdapter.loadOrderInfo and writes them into the
 * dialog views the adapter stored in showRegDialog. The progress wheel is hidden on both success
 * and failure. The order panel is shown only when the reply code is 1, so any other code or a
 * failure leaves it hidden, and RegisterClickListener will fetch again on the next tap.
 */
package com.cn.galrivio.ehealth.adapter.doctordetail;

import android.view.View;
import android.widget.Button;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.DoctorOrderInfo;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

final class OrderInfoCallback extends ResponseCallbackImpl<DoctorOrderInfo> {
    final ScheduleGridAdapter adapter;
    final Button button;

    OrderInfoCallback(ScheduleGridAdapter adapter, Button button) {
        this.adapter = adapter;
        this.button = button;
    }

    @Override
    public final void onSuccess(DoctorOrderInfo result) {
        DoctorOrderInfo order = result;
        this.adapter.progressWheel.setVisibility(View.GONE);

        if (order.code == 1) {
            this.adapter.orderPanel.setVisibility(View.VISIBLE);
            this.adapter.yearText.setText(String.format(this.adapter.context.getResources().getString(R.string.sm_regdialog_amount), order.getYear()));
            this.adapter.doctorText.setText(String.format(this.adapter.context.getResources().getString(R.string.sm_regdialog_title), new Object[]{this.adapter.doctorId + this.adapter.time}));
            this.adapter.numberText.setText(String.format(this.adapter.context.getResources().getString(R.string.sm_regdialog_number), order.getNum()));
            this.adapter.feeText.setText(String.format(this.adapter.context.getResources().getString(R.string.sm_regdialog_fee), order.getAmount()));
            this.adapter.totalText.setText(String.format(this.adapter.context.getResources().getString(R.string.sm_regdialog_total), order.getTotal_amount()));
            // Kept on the adapter so RegisterClickListener can pass it to the order screen as
            // AMOUNT.
            this.adapter.amount = order.getAmount();

            // A number of "0" swaps the button to the phone-booking label, which
            // RegisterClickListener matches by text to call instead of ordering.
            if ("0".equals(order.getNum()))
                this.button.setText("电话预约");
        }
    }

    @Override
    public final void onFailed(Throwable error, int errorCode) {
        this.adapter.progressWheel.setVisibility(View.GONE);
    }
}
