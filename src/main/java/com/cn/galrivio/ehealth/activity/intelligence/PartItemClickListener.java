/*
 * Handles a tap on a body-part row: it marks that row selected, redraws the list, then replaces
 * the disease list with an adapter over the tapped disease's departments and a
 * DepartmentClickListener bound to that disease.
 */
package com.cn.galrivio.ehealth.activity.intelligence;

import android.view.View;
import android.widget.AdapterView;

import com.cn.galrivio.ehealth.bean.BodyPartBean;

final class PartItemClickListener implements AdapterView.OnItemClickListener {
    final PartListActivity activity;
    final PartListAdapter adapter;
    final BodyPartBean bean;

    PartItemClickListener(PartListActivity activity, PartListAdapter adapter,
            BodyPartBean bean) {
        this.activity = activity;
        this.adapter = adapter;
        this.bean = bean;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view,
            int paramInt, long paramLong) {
        this.adapter.setSelectItem(paramInt);
        // Invalidating reruns getView for the visible rows, so the highlight moves from the old
        // row to the new one.
        this.adapter.notifyDataSetInvalidated();
        final BodyPartBean.Disease disease = this.bean
                .getDiseaseData().get(paramInt);
        activity.diseaseList.setAdapter(new PartListAdapter(activity,
                disease.getDiseasedepartmentData()));
        activity.diseaseList
                .setOnItemClickListener(new DepartmentClickListener(this,
                        disease));
    }
}
