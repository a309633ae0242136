/*
 * Adapts a list of BodyPartBean.Disease entries or of their DiseaseDepartment entries to text
 * rows, choosing label and style by each item's runtime type. PartListActivity uses it for both of
 * its lists, and setSelectItem followed by a data-set invalidation moves the highlight in the part
 * list.
 */
package com.cn.galrivio.ehealth.activity.intelligence;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.BodyPartBean;

import java.util.List;

public class PartListAdapter<T> extends BaseAdapter {
    private List<T> items;

    private LayoutInflater inflater;

    /**
     * -1 means no row is highlighted; any value outside the list behaves the same.
     */
    private int selectedItem = -1;

    public PartListAdapter(Context context, List<T> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is overwritten, so no styling
        // carries over from an earlier item.
        convertView = this.inflater.inflate(
                R.layout.activity_part_list_item_item, null);
        TextView departmentName = (TextView) convertView
                .findViewById(R.id.part_name_tv);
        T object = getItem(position);
        if (object instanceof BodyPartBean.Disease) {
            BodyPartBean.Disease disease = (BodyPartBean.Disease) object;
            departmentName.setText(disease.getBodyName());
            if (position == this.selectedItem) {
                convertView.setBackgroundResource(R.drawable.selected_index2);
            } else {
                convertView.setBackgroundResource(R.drawable.selected_index);
            }
        } else if (object instanceof BodyPartBean.Disease.DiseaseDepartment) {
            BodyPartBean.Disease.DiseaseDepartment diseaseDepartment = (BodyPartBean.Disease.DiseaseDepartment) object;
            departmentName.setText(diseaseDepartment.getDiseaseName());
            // Department rows get a fixed dark text colour and no selection background; items of
            // any other type keep the layout's defaults.
            departmentName.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    public void setSelectItem(int selectItem) {
        this.selectedItem = selectItem;
    }
}
