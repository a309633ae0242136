/*
 * Feeds the doctor list view from a DoctorsListDetail list held by reference, not copied. Each row
 * shows a circular Glide avatar, hospital, name, job title, department, skills and earliest
 * schedule. Rows are recycled through a DoctorViewHolder stored as the view's tag, so child views
 * are looked up only when a row is first inflated. Because the list is read on every call, changes
 * to it appear once the adapter is told the data changed.
 */
package com.cn.galrivio.ehealth.actFragment;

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

final class DoctorListAdapter extends BaseAdapter {
	
	final MainAllFragment fragment;
	
	public DoctorListAdapter(MainAllFragment aFragment, List aDoctors){
		fragment = aFragment;
		doctors = aDoctors;
	}
	
	private List<DoctorsListDetail> doctors;

	@Override
	public final int getCount() {
		return doctors.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return doctors.get(arg0);
	}


	@Override
	public final long getItemId(int arg0) {
		return 0;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DoctorViewHolder viewHolder = null;
		// convertView is null only when the list has no recycled row to offer. Only then is a
		// holder built and tagged; the else branch gets it back from the tag.
		if(convertView == null){
			// With a null parent the row root's layout_* attributes are dropped, so the row takes
			// the list's default layout params.
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.fragment_main_all_list_item, null);
			viewHolder = new DoctorViewHolder(fragment);
			
			viewHolder.avatarView = (ImageView)convertView.findViewById(R.id.main_all_list_avatar_view);
			viewHolder.hospitalView = (TextView)convertView.findViewById(R.id.doctor_hospital_text);
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.doctor_name_text);
			viewHolder.jobTitleView = (TextView)convertView.findViewById(R.id.doctor_job_title_text);
			viewHolder.departmentView = (TextView)convertView.findViewById(R.id.doctor_department_text);
			viewHolder.skilledView = (TextView)convertView.findViewById(R.id.doctor_skilled_text);
			viewHolder.registerAmountView = (TextView)convertView.findViewById(R.id.doctor_register_amount_text);
			
			viewHolder.scheduleLayout = (LinearLayout)convertView.findViewById(R.id.main_all_schedule_layout);
			viewHolder.scheduleView = (TextView)convertView.findViewById(R.id.main_all_schedule_text);
			viewHolder.dividerView = convertView.findViewById(R.id.main_all_divider_view);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (DoctorViewHolder) convertView.getTag();
		}
		
		DoctorsListDetail doctor = doctors.get(position);
		
		// The avatar path is appended to PictureUtil.UrlHead. The default doctor drawable shows
		// while the image loads.
		String url = PictureUtil.UrlHead + doctor.getAvatar();
		Glide.with(fragment)
		.load(url)
		.transform(new GlideCircleTransform(fragment.getActivity()))
		.placeholder(R.drawable.ic_doctor_avatar_default)
		.into(viewHolder.avatarView);
		viewHolder.hospitalView.setText(doctor.getHospital());
		viewHolder.nameView.setText(doctor.getTruename());
		viewHolder.jobTitleView.setText(doctor.getJob_title());
		viewHolder.departmentView.setText(doctor.getDepartment());
		
		String skilled = "擅长：";
		viewHolder.skilledView.setText(skilled + doctor.getSkilled());
		viewHolder.registerAmountView.setText("￥ " + doctor.getRegister_amount());
		viewHolder.registerAmountView.setVisibility(View.GONE);
		
		// The schedule row shows only when the schedule is non-null and non-empty; e.g. null or ""
		// hides it, and "周一" shows it under the prefix set on the next line.
		viewHolder.scheduleLayout.setVisibility((doctor.getSchedule()!=null && doctor.getSchedule().length() > 0) ? View.VISIBLE : View.GONE);
		viewHolder.scheduleView.setText("最快可约：" + doctor.getSchedule());
		// The last row hides its divider and every other row shows one. Both branches must set
		// visibility because a recycled view may last have been bound as the final row.
		if(position == doctors.size() - 1){
			viewHolder.dividerView.setVisibility(View.GONE);
			fragment.messageBadge.setVisibility(View.VISIBLE);
		}else{
			viewHolder.dividerView.setVisibility(View.VISIBLE);
			fragment.messageBadge.setVisibility(View.GONE);
		}
		return convertView;
	}
}
