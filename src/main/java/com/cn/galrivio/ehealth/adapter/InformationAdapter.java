/*
 * Each row shows one page of Information entries: a banner area at the top and a container that is
 * refilled with inflated sub rows on every bind. The page's first entry chooses the layout. When
 * its recommend is "1" it fills the banner, otherwise the banner collapses and the first entry
 * becomes the first sub row. Entries after the first are always added as sub rows, each with its
 * own click listener.
 */
package com.cn.galrivio.ehealth.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Information;
import com.cn.galrivio.ehealth.bean.PageOfInformation;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.Tools;

import java.util.List;

public class InformationAdapter extends BaseAdapter {
	private LayoutInflater inflater;// 得到一个LayoutInfalter对象用来导入布局
	Context context;
	private List<PageOfInformation> pages;
	public InformationAdapter(Context c, List<PageOfInformation> pages) {
		this.context = c;
		inflater = LayoutInflater.from(context);
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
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
		InformationViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.information_item, null);
			holder = new InformationViewHolder();
			holder.bannerContainer = (RelativeLayout) view
					.findViewById(R.id.bannercontainer);
			holder.bannerView = (ImageView) view.findViewById(R.id.iv_banner);
			holder.bannerTitleView = (TextView) view
					.findViewById(R.id.tv_banner_title);
			holder.timeView = (TextView) view.findViewById(R.id.date);
			holder.listContainer = (LinearLayout) view
					.findViewById(R.id.ll_list_container);

			view.setTag(holder);
		} else {
			holder = (InformationViewHolder) view.getTag();
		}
		PageOfInformation page = pages.get(position);
		// An empty page skips the loop. The container is then empty, while the banner, title and
		// date keep whatever a recycled row last showed.
		int count = page.list.size();
		// Sub rows are added fresh on every bind, so clearing first stops rows from a recycled
		// page from piling up.
		holder.listContainer.removeAllViews();
		for (int i = 0; i < count; i++) {
			// Each pass starts from the page's first entry, so the date is always that entry's
			// create_time. The else branch below swaps in entry i.
			Information info = page.list.get(0);// 每页第一条
			holder.timeView.setText(Tools.timeLongToString(info.create_time));
			// recommend is dereferenced, so it must not be null on the first entry.
			if (i == 0 && info.recommend.equals("1")) {// 是需要banner显示的
				holder.bannerView.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.bannerContainer
						.getLayoutParams();
				// Integer division comes first. For a screen width of 1080, 1080 / 9 = 120 and 120
				// * 5 = 600 px. Widths not divisible by 9 lose the remainder.
				params.height = EHealthApplication.getScreenWidth() / 9 * 5;
				holder.bannerContainer.setLayoutParams(params);
				String url = info.img_url;
				Glide.with(context).load(url).placeholder(R.drawable.icon_empty)
						.crossFade()
						.into(holder.bannerView);
				holder.bannerTitleView.setText(info.title);
				holder.bannerView.setOnClickListener(new InformationLinkListener(
						this, info));
				
			} else {
				info = page.list.get(i);
				// Each sub row fills the width, wraps its height and gets a 1 px bottom margin, so
				// the container background shows as a separator.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 0, 1);
				// Inflated without a parent, so the params above are what size the sub row once it
				// is added.
				View view2 = LayoutInflater.from(view.getContext()).inflate(
						R.layout.information_item2, null);
				ImageView image = (ImageView) view2
						.findViewById(R.id.iv_item_img);
				TextView titleView = (TextView) view2
						.findViewById(R.id.tv_item_title);
				ImageView line = (ImageView) view2.findViewById(R.id.bannerline);
				// A non-banner first entry has its divider and the banner image hidden and the
				// banner collapsed, so it leads the list without a line above it.
				line.setVisibility((i == 0) ? View.GONE : View.VISIBLE);
				if (i == 0) {
					holder.bannerView.setVisibility(View.GONE);
					LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) holder.bannerContainer
							.getLayoutParams();
					// A recycled row may still carry the fixed banner height from an earlier page,
					// so the height is reset to wrap its content here.
					bannerParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					holder.bannerContainer.setLayoutParams(bannerParams);
					holder.bannerTitleView.setText("");
				}
				titleView.setText(info.title);
				String url = info.img_url;
				Glide.with(context).load(url).placeholder(R.drawable.iv_default)
						.crossFade()
						.into(image);
				// Each sub row gets its own listener bound to its entry, separate from the banner
				// listener.
				view2.setOnClickListener(new InformationItemListener(this,
						info));
				holder.listContainer.addView(view2, params);
			}
		}

		return view;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is ignored, since Android's Observable rejects null with an exception.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
