/*
 * Toggles the health report list between one chosen row and all rows selectable. Each tap rewrites
 * the click flags of every MedicalHistory, then flips the adapter's shared isChange flag and asks
 * the adapter to redraw.
 */
package com.cn.galrivio.ehealth.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.cn.galrivio.ehealth.bean.MedicalHistory;

/**
 * 健康报告点击事件
 * 
 */
final class HealthReportItemListener implements OnClickListener {
    final HealthReportAdapter adapter;
    final int position;

    HealthReportItemListener(HealthReportAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final int length = adapter.histories.size();
        for (int i = 0; i < length; i++) {
            final MedicalHistory history = adapter.histories.get(i);
            // 根据状态，显示。
            history.setIsCanClick(adapter.isChange ? true : i == position ? true : false);
            history.setIsClick(adapter.isChange ? false : i == position);
            adapter.histories.set(i, history);
        }
        adapter.isChange = !adapter.isChange;
        adapter.notifyDataSetChanged();
    }

}
