package com.cn.galrivio.ehealth.adapter.coupon;

import android.os.Message;
import android.view.View;

import com.cn.galrivio.ehealth.bean.coupon.CouponBean;

/**
 * Toggles the chosen coupon for one row.
 */
final class CouponItemClickListener implements View.OnClickListener {
    final CouponLsitViewAdapter adapter;
    final CouponBean bean;
    final int position;

   CouponItemClickListener(CouponLsitViewAdapter adapter, CouponBean bean, int position) {
       this.adapter = adapter;
       this.bean = bean;
       this.position = position;
   }
    @Override
    public final void onClick(View view) {
        // Picking an unchosen coupon posts it with what 8000; tapping the chosen one sets index to
        // -1 and posts 8000 without a coupon, which clears the selection.
        if (!bean.isChoice()) {
            Message msg = new Message();
            msg.obj = this.bean;
            msg.what = 8000;
            this.adapter.handler.sendMessage(msg);
            // index changes before the refresh because getView rebuilds every choice flag from it.
            this.adapter.index = this.position;
            this.adapter.notifyDataSetChanged();
        }
        else {
            this.adapter.handler.sendEmptyMessage(8000);
            this.adapter.index = -1;
            this.adapter.notifyDataSetChanged();
        }
    }
}
