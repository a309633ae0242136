/*
 * Shows Doctor records as rows of doctor_item and reuses rows through a holder kept in the view
 * tag. Both click listeners come from the caller and are shared by every row. Each bind tags the
 * container and the attention icon with the row's position, so a shared listener can call getTag()
 * to find which doctor was tapped.
 */
package com.cn.galrivio.ehealth.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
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

public class DoctorAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;// 得到一个LayoutInflater用来导入布局
	private List<Doctor> doctors;
	private View.OnClickListener itemClickListener;

	private Context context;
	private int padding;
	private View.OnClickListener attentionListener;

	public DoctorAdapter(Context ctx, List<Doctor> doctors,
			View.OnClickListener attentionListener,
			View.OnClickListener itemClickListener) {
		this.context = ctx;
		// 10dp is converted to pixels once here. It serves as top padding when one of the two text
		// lines is missing.
		padding = MethodUtil.dip2px(context, 10);
		this.inflater = LayoutInflater.from(context);
		this.doctors = doctors;
		this.attentionListener = attentionListener;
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
		DoctorViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.doctor_item, null);
			holder = new DoctorViewHolder();
			holder.iconView = (ImageView) view.findViewById(R.id.iv_doctor_avatar);
			holder.nameView = (TextView) view.findViewById(R.id.tv_doctor_name);
			holder.titleView = (TextView) view.findViewById(R.id.tv_doctor_title);
			holder.skilledView = (TextView) view.findViewById(R.id.skilled);
			holder.hospitalView = (TextView) view.findViewById(R.id.tv_doctor_item_hospital);

			holder.container = (RelativeLayout) view
					.findViewById(R.id.rl_doctor_container);
			holder.attentionView = (ImageView) view
					.findViewById(R.id.attention);
			view.setTag(holder);
		} else {
			holder = (DoctorViewHolder) view.getTag();
		}

		Doctor doctor = doctors.get(position);
		holder.nameView.setText(doctor.truename);
		holder.titleView.setText(doctor.job_title);
		// The skilled and hospital lines are each hidden when null or empty.
		int vis = (doctor.skilled != null && doctor.skilled.length() > 0) ? View.VISIBLE
				: View.GONE;
		holder.skilledView.setVisibility(vis);
		vis = (doctor.hospital != null && doctor.hospital.length() > 0) ? View.VISIBLE
				: View.GONE;
		holder.hospitalView.setVisibility(vis);

		// Each line gets top padding only when the other line is missing. For example, a skilled
		// text with no hospital pads skilledView by padding px while hospitalView is gone. With
		// both present, neither line is padded.
		holder.skilledView
				.setPadding(
						0,
						(doctor.hospital != null && doctor.hospital.length() > 0) ? 0
								: padding, 0, 0);
		holder.hospitalView
				.setPadding(
						0,
						(doctor.skilled != null && doctor.skilled.length() > 0) ? 0
								: padding, 0, 0);
		holder.skilledView.setText(doctor.skilled);
		holder.hospitalView.setText(doctor.hospital);
		
		String url = PictureUtil.UrlHead + doctor.avatar;

		// DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so rebinding
		// a row can reuse the cached copy.
		Glide.with(context)
				.load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.drawable.user_menu).into(holder.iconView);
		
		// An attention value of 0 selects tianjiaguanzhu, and any other value selects
		// quxiaoguanzhu_s.
		holder.attentionView
				.setImageResource(doctor.attention == 0 ? R.drawable.tianjiaguanzhu
						: R.drawable.quxiaoguanzhu_s);
		// Tags are reset on every bind, not only at inflation, so a recycled row reports its
		// current position to the shared listeners.
		holder.container.setTag(position);
		holder.container.setOnClickListener(itemClickListener);
		holder.attentionView.setTag(position);
		holder.attentionView.setOnClickListener(attentionListener);
		return view;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Skips a null observer, which Android's Observable would reject with an exception.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
