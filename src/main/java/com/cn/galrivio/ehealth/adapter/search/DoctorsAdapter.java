/*
 * Binds DoctorsListDetail entries to search_doctors_item rows: a circular avatar loaded by Glide,
 * the name, job title, hospital, department, specialty, schedule and cost. A DoctorsHolder stored
 * as the row's tag caches the child views. It also keeps the label text that the layout puts in
 * the specialty and schedule views, and every bind puts that cached label in front of the item's
 * value. The schedule section is hidden when the item has no schedule.
 */
package com.cn.galrivio.ehealth.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.searchbean.DoctorsListDetail;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.cn.galrivio.ehealth.util.glide.GlideCircleTransform;

import java.util.List;

/**
 *
 * 医生列表适配器
 *
 */
public class DoctorsAdapter extends BaseAdapter {

    private List<DoctorsListDetail> doctors;
    private Context context;
    private LayoutInflater inflater;

    public DoctorsAdapter(Context context, List<DoctorsListDetail> doctors) {
        this.context = context;
        this.doctors = doctors;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return doctors.size();
    }

    @Override
    public Object getItem(int position) {
        return doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the row, because the list attaches it itself.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.search_doctors_item, parent, false);
        }
        DoctorsHolder holder = (DoctorsHolder) convertView.getTag();
        // The holder is created the first time a view has no tag, whether the view was just
        // inflated or arrived without one.
        if (null == holder) {
            holder = new DoctorsHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.img_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.jobTitle = (TextView) convertView.findViewById(R.id.txt_job_title);
            holder.hospital = (TextView) convertView.findViewById(R.id.txt_hospital);
            holder.department = (TextView) convertView.findViewById(R.id.txt_department);
            holder.skilled = (TextView) convertView.findViewById(R.id.txt_specialty);
            holder.amount = (TextView) convertView.findViewById(R.id.txt_cost);
            holder.scheduleLayout = (LinearLayout) convertView.findViewById(R.id.layout_schedule);
            holder.schedule = (TextView) convertView.findViewById(R.id.txt_schedule_value);
            // Both labels must be read here, before any setText, because later binds overwrite the
            // view text. A label read from a bound view would already contain the previous
            // doctor's value.
            holder.skilledLabel = holder.skilled.getText().toString();
            holder.scheduleLabel = holder.schedule.getText().toString();
            convertView.setTag(holder);
        }

        DoctorsListDetail item = doctors.get(position);
        String imgUrl = PictureUtil.UrlHead + item.getAvatar();
        // Glide applies the circle transform and shows item_head_img until the loaded image
        // replaces it. The URL is PictureUtil.UrlHead joined directly with the item's avatar path.
        Glide.with(context).load(imgUrl).transform(new GlideCircleTransform(context))
        .placeholder(R.drawable.item_head_img)
        .into(holder.avatar);

        holder.name.setText(item.getTruename());
        holder.jobTitle.setText(item.getJob_title());
        holder.hospital.setText(item.getHospital());
        holder.department.setText(item.getDepartment());
        // The label the layout gives the view stays in front of the specialty. For example, text
        // "A: " and specialty "B" gives "A: B".
        holder.skilled.setText(holder.skilledLabel + item.getSkilled());
        // A null or empty schedule hides the whole section. The text is still set below, so a
        // reused row always holds the current item's schedule.
        if (null == item.getSchedule() || item.getSchedule().length() <= 0) {
            holder.scheduleLayout.setVisibility(View.GONE);
        } else {
        	holder.scheduleLayout.setVisibility(View.VISIBLE);
        }
        holder.schedule.setText(holder.scheduleLabel + item.getSchedule());
        // The amount is prefixed with "￥ ", so an amount of "50" shows as "￥ 50".
        holder.amount.setText("￥ " + item.getRegister_amount());
        return convertView;
    }

}
