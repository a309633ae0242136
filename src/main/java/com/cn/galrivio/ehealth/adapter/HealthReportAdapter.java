/*
 * Lists MedicalHistory records as numbered report rows, using the health_file_item layout and its
 * holder. Each bind passes 2 as the first value with the record's photo list and four listeners to
 * the row's MyHorScrollView, sets a title from health_report_title, and switches icon and delete
 * mode on the record's isClick flag. Rows whose record has isCanClick get a
 * HealthReportItemListener for their position, and all other rows have their listener cleared.
 */
package com.cn.galrivio.ehealth.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.MedicalHistory;
import com.cn.galrivio.ehealth.view.MyHorScrollView;

import java.util.List;

public class HealthReportAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private View.OnClickListener photoListener, addListener, deleteListener,
			deleteAllListener;
	List<MedicalHistory> histories;

	boolean isChange = false;

	public HealthReportAdapter(Activity activity,
			List<MedicalHistory> histories,
			View.OnClickListener photoListener,
			View.OnClickListener addListener,
			View.OnClickListener deleteListener,
			View.OnClickListener deleteAllListener) {
		inflater = activity.getLayoutInflater();
		this.histories = histories;
		this.photoListener = photoListener;
		this.addListener = addListener;
		this.deleteListener = deleteListener;
		this.deleteAllListener = deleteAllListener;
	}

	@Override
	public int getCount() {
		return histories.size();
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
	public View getView(final int position, View view, ViewGroup parent) {
		HorScrollViewHolder holder;
		if (view == null) {
			// Row views are inflated only when none is recycled. The holder built here is stored
			// in the tag and found again on later binds.
			view = inflater.inflate(R.layout.health_file_item, null);
			holder = new HorScrollViewHolder((byte) 0);
			holder.titleView = (TextView) view.findViewById(R.id.tv_health_file_title);
			holder.iconView = (ImageView) view.findViewById(R.id.iv_health_file_icon);
			holder.container = (RelativeLayout) view
					.findViewById(R.id.rl_health_file_container);
			holder.scrollView = (MyHorScrollView) view
					.findViewById(R.id.myHorScrollView);

			view.setTag(holder);
		} else {
			holder = (HorScrollViewHolder) view.getTag();
		}
		MedicalHistory history = histories.get(position);
		// Data must be set before notifyDataToShow, which gets the position as a string.
		holder.scrollView.setAllDataToScroll(2, history.photosList,
				photoListener, addListener, deleteListener, deleteAllListener);

		holder.scrollView.notifyDataToShow(String.valueOf(position));

		// The number shown is position + 1, so the first report reads 1.
		holder.titleView.setText(String.format(view.getResources().getString(
				R.string.health_report_title), String.valueOf(position + 1)));
		holder.iconView.setImageResource(history.isClick ? R.drawable.icon_img_2
				: R.drawable.icon_img_1);

		// One of the two modes is applied on every bind, so a reused scroll view does not carry
		// delete state over from another record.
		if (history.isClick) {
			holder.scrollView.notifyDataToDelete(position);
		} else {
			holder.scrollView.notifyDataToReturn();
		}
		// The listener is rebuilt with the current position on every bind. It is set to null when
		// the record is not clickable, so a recycled row does not keep an old listener.
		if (history.isCanClick)
			holder.container
					.setOnClickListener(new HealthReportItemListener(this,
							position));
		else
			holder.container.setOnClickListener(null);

		return view;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is ignored, because Android's Observable throws when asked to unregister
		// null.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	public void setIsChange(boolean isChange) {
		this.isChange = isChange;

	}
}
