package com.cn.galrivio.ehealth.activity.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录adapter
 */
public class DoctorSearchActivity$HistorySearchAdapter extends BaseAdapter {
	/**
	 * The adapter shares the activity's list, not a copy. Callers change its contents and then
	 * call notifyDataSetChanged.
	 */
	private Context context;
	List<String> keyWords = new ArrayList<String>();
	final DoctorSearchActivity activity;

	public DoctorSearchActivity$HistorySearchAdapter(
			DoctorSearchActivity activity, Context context,
			List<String> keyWords) {
		super();
		this.activity = activity;
		this.context = context;
		this.keyWords = keyWords;
	}

	@Override
	public int getCount() {
		if (keyWords.size() != 0) {
			return keyWords.size();
		} else {
			return 0;
		}
	}

	@Override
	public String getItem(int position) {
		return keyWords.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Recycled rows reuse their holder. The delete listener is rebuilt on every bind so it carries
	 * the position the row now shows.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		HistoryViewHolder holder = null;
		if (view == null) {
			view = View.inflate(context, R.layout.search_history, null);
			holder = new HistoryViewHolder(this,(byte) 0);
			holder.titleView = (TextView) view.findViewById(R.id.history_title);
			holder.iconView = (ImageView) view.findViewById(R.id.remove_search_item);
			view.setTag(holder);
		} else {
			holder = (HistoryViewHolder) view.getTag();
		}

		holder.titleView.setText(keyWords.get(position));
		holder.iconView.setOnClickListener(new HistoryDeleteClickListener(this,position));
		return view;
	}

	public void setKeyWords(List<String> keyWords) {
		this.keyWords = keyWords;
	}
}
