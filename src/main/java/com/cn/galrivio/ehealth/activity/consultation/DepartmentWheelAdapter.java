/*
 * Wheel adapter over a string array, used for both department wheels. Each item view gets text
 * size 18 and the default typeface. It keeps the index of its latest getItem call in
 * selectedIndex.
 */
package com.cn.galrivio.ehealth.activity.consultation;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yunmall.ymsdk.widget.wheel.WheelView;
import com.yunmall.ymsdk.widget.wheel.adpters.ArrayWheelAdapter;

final class DepartmentWheelAdapter extends ArrayWheelAdapter<String>
{
    int selectedIndex;
    public DepartmentWheelAdapter(ConsultationActivity consultationactivity, Context context, String[] strs, WheelView v)
    {
    	super(context, strs);
    	this.wheelView = v;
        activity = consultationactivity;
        setTextSize(18);
    }
    
    WheelView wheelView;
    protected final void configureTextView(TextView textview)
    {
        super.configureTextView(textview);
        textview.setTypeface(Typeface.DEFAULT);
    }

    public final View getItem(int i, View view, ViewGroup viewgroup)
    {
        // Holds the index of the most recent getItem call.
        selectedIndex = i;
        return super.getItem(i, view, viewgroup);
    }

    final ConsultationActivity activity;
}
