/*
 * Binds a list of followed doctors to list rows, reusing each row's MyFollowHolder so view lookups
 * happen only when a row is first inflated. Each bind fills the text fields, hides the hospital,
 * department and skill lines whose source is null or empty, and adjusts their top padding. It then
 * loads the avatar with Glide and stamps the row position onto the container and call button. The
 * two click listeners come from the caller and are shared by all rows, so they can tell rows apart
 * only by that position tag.
 */
package com.cn.galrivio.ehealth.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Doctor;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.PictureUtil;

import java.util.List;

/**
 * 我的医生适配器
 * 
 */
public class MyFollowAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<Doctor> doctors;
	private OnClickListener callClickListener;
	private OnClickListener itemClickListener;
	private Resources resources;
	private int dividerPadding;

	public MyFollowAdapter(Context context, List<Doctor> doctors,
			OnClickListener callCLickListener, OnClickListener itemClickListener) {
		this.context = context;
		// Converted once from 10dp to pixels, since every bound row may use it as a top padding.
		this.dividerPadding = MethodUtil.dip2px(context, 10);
		this.resources = context.getResources();
		this.inflater = LayoutInflater.from(context);
		this.doctors = doctors;
		this.callClickListener = callCLickListener;
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getCount() {
        return doctors.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MyFollowHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.list_item_my_follow, null);
			holder = new MyFollowHolder();
			holder.name = (TextView) view.findViewById(R.id.name);
			holder.jobTitle = (TextView) view.findViewById(R.id.job_title);
			holder.skilled = (TextView) view.findViewById(R.id.skilled);
			holder.hospital = (TextView) view.findViewById(R.id.hospital);
			holder.department = (TextView) view.findViewById(R.id.department);
			holder.avatar = (ImageView) view.findViewById(R.id.avatar);
			holder.callButton = (ImageView) view.findViewById(R.id.call_button);
			holder.container = (RelativeLayout) view.findViewById(R.id.container);
			view.setTag(holder);
		} else {
			holder = (MyFollowHolder) view.getTag();
		}
		Doctor doctor = doctors.get(position);
		// 设置信息
		holder.name.setText(doctor.truename);
		holder.jobTitle.setText(doctor.job_title);
		// 设置数据是否为空
		holder.hospital.setVisibility(
				doctor.hospital == null || doctor.hospital.length() <= 0 ? View.GONE : View.VISIBLE);
		holder.department.setVisibility(
				doctor.department == null || doctor.department.length() <= 0 ? View.GONE : View.VISIBLE);
		holder.skilled.setVisibility(
				doctor.skilled == null || doctor.skilled.length() <= 0 ? View.GONE : View.VISIBLE);
		// s, d and h record whether skilled, department and hospital have text. A line gets the
		// padding only when the other two are both missing: a doctor with only a hospital gets it
		// on that line, while one with both hospital and department gets it on neither.
		final boolean s = doctor.skilled != null && doctor.skilled.length() > 0,
				d = doctor.department != null && doctor.department.length() > 0,
				h = doctor.hospital != null && doctor.hospital.length() > 0;
		// 设置距离上方的距离
		holder.hospital.setPadding(0, !(s || d) ? dividerPadding : 0, 0, 0);
		holder.department.setPadding(0, !(s || h) ? dividerPadding : 0, 0, 0);
		holder.skilled.setPadding(0, !(d || h) ? dividerPadding : 0, 0, 0);
		// 设置从业医院
		holder.hospital.setText(String.format(resources.getString(
				R.string.text_hospital), doctor.hospital));
		// 科室信息
		holder.department.setText(String.format(resources.getString(
				R.string.text_department), doctor.department));
		// 擅长信息
		String skill = String.format(resources.getString(
				R.string.text_skilled), doctor.skilled);
		holder.skilled.setText(skill);
		// 头像信息
		String url = PictureUtil.UrlHead + doctor.avatar;
		// DiskCacheStrategy.ALL keeps both the fetched image and its resized form on disk; the
		// placeholder shows while the load runs.
		Glide.with(context)
				.load(url)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.drawable.default_doctor_avatar)
				.into(holder.avatar);
		// 设置事件
		holder.container.setTag(position);
		holder.container.setOnClickListener(itemClickListener);
		// 设置事件
		holder.callButton.setTag(position);
		holder.callButton.setOnClickListener(callClickListener);
		return view;
	}

	/**
	 * DataSetObservable rejects a null observer with IllegalArgumentException, so a null is
	 * dropped here instead of being passed on.
	 */
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (null != observer) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
