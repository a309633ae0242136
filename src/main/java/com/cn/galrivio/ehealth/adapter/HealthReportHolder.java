/*
 * Plain holder of view references for one health report row; it has no behaviour of its own.
 */
package com.cn.galrivio.ehealth.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.view.MyHorScrollView;

/**
 * 健康报告holder
 * 
 */
final class HealthReportHolder {
    MyHorScrollView scrollView;
    RelativeLayout container;
    ImageView icon;
    TextView title;
}
