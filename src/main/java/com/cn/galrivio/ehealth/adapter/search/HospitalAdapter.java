/*
 * Lists HospitalListDetail entries as office_list_item rows that show only each hospital's title.
 * A HospitalHolder kept in the row's tag lets recycled rows skip findViewById. getCount and
 * getItem read the list reference given to the constructor, so the adapter sees later changes to
 * that same list.
 */
package com.cn.galrivio.ehealth.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.searchbean.HospitalListDetail;

import java.util.List;

/**
 *
 * 医院列表适配器
 */
public class HospitalAdapter extends BaseAdapter {
    private Context context;
    private List<HospitalListDetail> hospitals;

    public HospitalAdapter(Context context, List<HospitalListDetail> hospitals) {
        this.context = context;
        this.hospitals = hospitals;
    }

    @Override
    public int getCount() {
        return hospitals.size();
    }

    @Override
    public Object getItem(int position) {
        return hospitals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HospitalHolder holder = null;

        // Inflated with a null parent, so the layout params set on the row's root in XML are not
        // applied.
        if (convertView == null) {
            holder = new HospitalHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.office_list_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.txt_hospital_title);
            convertView.setTag(holder);
        } else {
            holder = (HospitalHolder) convertView.getTag();
        }

        // The title is rebound on every call because a recycled row still shows the previous
        // hospital's title.
        holder.title.setText(hospitals.get(position).getTitle());

        return convertView;
    }
}
