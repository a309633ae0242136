/*
 * Shows Hospital records as hospital_item rows and reuses rows through a holder kept in the view
 * tag. Each bind fills title, brief and level, loads the picture with rounded corners, and
 * attaches a new HospitalItemListener for the hospital now in that row.
 */
package com.cn.galrivio.ehealth.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Hospital;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.cn.galrivio.ehealth.util.glide.GlideRoundTransform;

import java.util.List;

public class HospitalAdapter extends BaseAdapter {
	Context context;
	private List<Hospital> hospitals;//数据源

	public HospitalAdapter(Context c, List<Hospital> hospitals) {
		this.context = c;
		this.hospitals = hospitals;
	}

	@Override
	public int getCount() {
		return hospitals.size();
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
		HospitalViewHolder holder;
		if (view == null) {
			// A LayoutInflater is fetched from the context each time a new row is needed.
			view = LayoutInflater.from(context).inflate(R.layout.hospital_item, null);
			holder = new HospitalViewHolder();

			holder.iconView = (ImageView) view.findViewById(R.id.iv_hospital_icon);
			holder.titleView = (TextView) view.findViewById(R.id.tv_hospital_title);
			holder.briefView = (TextView) view.findViewById(R.id.brief);
			holder.levelView = (TextView) view.findViewById(R.id.level);
			holder.container = (LinearLayout) view.findViewById(R.id.ll_hospital_container);
			view.setTag(holder);
		} else {
			holder = (HospitalViewHolder) view.getTag();
		}
		Hospital hospital = hospitals.get(position);
		holder.titleView.setText(hospital.title);
		// An id of "-1" centres the title, and every other hospital's title sits at the bottom. id
		// is dereferenced, so it must not be null.
		holder.titleView.setGravity(hospital.id.equals("-1") ? Gravity.CENTER
				: Gravity.BOTTOM);
		holder.briefView.setText("简介:" + hospital.brief);
		holder.levelView.setText(hospital.level);
		String url = PictureUtil.UrlHead + hospital.picture;
		// The URL is PictureUtil.UrlHead followed by the picture path. head_hos shows while the
		// image loads.
		Glide.with(context)
        .load(url)
        .transform(new GlideRoundTransform(context))
        .placeholder(R.drawable.head_hos)
        .into(holder.iconView);
		// A new listener bound to this hospital replaces the one a recycled row held.
		holder.container.setOnClickListener(new HospitalItemListener(this, hospital));
		return view;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is skipped instead of being passed on to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
