/*
 * Handles a tap on a department row: it sends that row's department name as keywords, its disease
 * name and type 1 to SearchActivity, then closes the part list so back returns past it.
 */
package com.cn.galrivio.ehealth.activity.intelligence;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cn.galrivio.ehealth.activity.search.SearchActivity;
import com.cn.galrivio.ehealth.bean.BodyPartBean;

final class DepartmentClickListener implements AdapterView.OnItemClickListener {
    final PartItemClickListener parent;
    final BodyPartBean.Disease disease;

    DepartmentClickListener(PartItemClickListener parent, BodyPartBean.Disease disease) {
        this.parent = parent;
        this.disease = disease;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view,
                                  int paramInt, long paramLong) {
        Intent localIntent = new Intent();

        // paramInt indexes getDiseasedepartmentData because PartItemClickListener built this
        // list's adapter from that same list.
        localIntent.putExtra("keywords", this.disease
                .getDiseasedepartmentData().get(paramInt).getDepartmentName());
        localIntent.putExtra("disease", this.disease
                .getDiseasedepartmentData().get(paramInt).getDiseaseName());
        localIntent.putExtra("type", 1);
        localIntent.setClass(parent.activity, SearchActivity.class);
        parent.activity.startActivity(localIntent);
        parent.activity.finish();
    }
}
