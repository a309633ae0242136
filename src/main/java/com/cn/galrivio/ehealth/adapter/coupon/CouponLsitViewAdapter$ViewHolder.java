package com.cn.galrivio.ehealth.adapter.coupon;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one coupon row; a new one is filled on every getView call.
 */
public final class CouponLsitViewAdapter$ViewHolder {
    final CouponLsitViewAdapter adapter;

    public LinearLayout ll_coupon;
    public TextView txt_money_symbol;
    public TextView txt_money;
    public TextView txt_type;
    public ImageView img_selector;
    public TextView txt_validity;

    public CouponLsitViewAdapter$ViewHolder(CouponLsitViewAdapter adapter) {
        this.adapter = adapter;
    }
}
