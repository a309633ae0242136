/*
 * Numeric wheel adapter for the date wheels that sets item text to size 22, draws the wheel's
 * current item in the blue color resource and all others grey. getItem records the index being
 * built so configureTextView can compare it with the wheel's current item.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.widget.wheel.WheelView;
import com.yunmall.ymsdk.widget.wheel.adpters.NumericWheelAdapter;

final class DateWheelAdapter extends NumericWheelAdapter {
    int selectedPosition;
    int value;
    WheelView wheelView;

    public DateWheelAdapter(Context context, int min, int max, int value, WheelView vv) {
        super(context, min, max);
        this.value = value;
        this.wheelView = vv;
        setTextSize(22);
    }

    @Override
    protected final void configureTextView(TextView textView) {
        super.configureTextView(textView);
        // selectedPosition holds the index from the latest getItem call, so this compares the row
        // being built with the wheel's current item.
        if (this.wheelView.getCurrentItem() == this.selectedPosition) {
            textView.setTextColor(EHealthApplication.getInstance().getResources().getColor(R.color.blue));
        } else {
            // An opaque mid grey for rows that are not the current item.
            textView.setTextColor(0xFF999999);
        }
    }

    @Override
    public final View getItem(int index, View cachedView, ViewGroup parent) {
        this.selectedPosition = index;
        return super.getItem(index, cachedView, parent);
    }
}
