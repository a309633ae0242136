/*
 * Shows a hospital's floor-plan images as swipeable pages with a row of position dots. onCreate
 * reads the HOSPITAL extra. With no floor_plan entries it hides the pager and dots and shows a
 * reminder text. Otherwise it inflates one page per entry, loads each image with Glide from
 * PictureUtil.UrlHead plus the entry, and builds the dots. onPageSelected then keeps exactly one
 * dot white, matching the current page.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.activity.SplashViewPagerAdapter;
import com.cn.galrivio.ehealth.bean.Hospital;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.yunmall.ymsdk.utility.inject.From;
import com.yunmall.ymsdk.utility.inject.Injector;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院内部布局
 */
public class HospitalInsideActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {

	// 标题
	@From(R.id.txt_title)
	private TextView titleView;
	// 关闭
	@From(R.id.img_close)
	private ImageView backView;
	@From(R.id.vpager)
	private ViewPager viewpager;
	private SplashViewPagerAdapter pagerAdapter;
	/**
	 * One inflated page per floor plan, and its size also sets the number of dots and the loop
	 * bound in onPageSelected.
	 */
	private List<View> pageViews = new ArrayList<View>();

	private LinearLayout dotsLayout;
	private ImageView[] dots;
	private ImageView dot;
	private List<String> floorPlans = new ArrayList<String>();
	private ImageView floorImage;
	@From(R.id.ll_hospitalname_insidedetail)
	private TextView hospitalText;
	private TextView floorText;
	@From(R.id.txt_reminder)
	private TextView txt_reminder;
	private Hospital hospital;

	/**
	 * Built in the same loop as the pages, so page i's full image URL sits at index i, the same
	 * index given to HospitalInsideImageListener.
	 */
	List<String> imageUrls = new ArrayList<String>();

	private void initDots() {
		// Must run after pageViews is filled. The first dot starts white because a ViewPager opens
		// on page 0.
		dots = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			dot = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// These margins are raw pixels, not dp.
			params.setMargins(6, 2, 6, 2);
			dot.setLayoutParams(params);
			dots[i] = dot;
			if (i == 0) {
				dots[i].setBackgroundResource(R.drawable.dot_white);
			} else {
				dots[i].setBackgroundResource(R.drawable.dot_gray);
			}

			dotsLayout.addView(dots[i]);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_infloor);
		// hospital must be non-null, because its title and floor_plan are read below.
		hospital = (Hospital) getIntent().getSerializableExtra("HOSPITAL");// 获取医院信息
		// Fills the @From fields, which works only after setContentView, so the views are used
		// only after this line.
		Injector.inject(this);
		dotsLayout = (LinearLayout) findViewById(R.id.ll_index_splash_surgery);
		// 关闭该窗口
		backView.setOnClickListener(new HospitalInsideCloseListener(this));
		titleView.setText("院内布局");
		hospitalText.setText(hospital.title);
		// A null or empty floor_plan list shows the reminder text instead of the pager.
		if (hospital.floor_plan == null || hospital.floor_plan.size() <= 0) {
			viewpager.setVisibility(View.GONE);
			dotsLayout.setVisibility(View.GONE);
			txt_reminder.setVisibility(View.VISIBLE);
		} else {
			viewpager.setVisibility(View.VISIBLE);
			txt_reminder.setVisibility(View.GONE);

			viewpager.setOnPageChangeListener(this);
			LayoutInflater inflater = LayoutInflater.from(this);
			View pageView;
			for (int i = 0; i < hospital.floor_plan.size(); i++) {
				// Each page is inflated with no parent, and its root is cast to LinearLayout in
				// the next loop, so splash_first's root must be a LinearLayout.
				pageView = inflater.inflate(R.layout.splash_first, null);
				pageViews.add(pageView);
			}

			pagerAdapter = new SplashViewPagerAdapter(this, pageViews);
			viewpager.setAdapter(pagerAdapter);
			// Assigns the hospital's own list, not a copy.
			floorPlans = hospital.floor_plan;
			// 配置viewpager
			LinearLayout pageLayout;
			for (int i = 0; i < hospital.floor_plan.size(); i++) {
				pageLayout = (LinearLayout) pageViews.get(i);
				floorImage = (ImageView) pageLayout.findViewById(R.id.img_item_floor);
				floorText = (TextView) pageLayout.findViewById(R.id.txt_reminder_floor);

				Glide.with(this)
						.load(PictureUtil.UrlHead + floorPlans.get(i).toString())
						.into(floorImage);
				imageUrls.add(PictureUtil.UrlHead + floorPlans.get(i).toString());
				floorText.setVisibility(View.GONE);
				floorImage.setOnClickListener(new HospitalInsideImageListener(this, i));
			}
			initDots();
			dotsLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// arg0 is the newly selected page. With 3 pages and arg0 = 1, dots 0 and 2 turn gray and
		// dot 1 turns white.
		for (int i = 0; i < pageViews.size(); i++) {
			if (i == arg0) {
				dots[arg0].setBackgroundResource(R.drawable.dot_white);
			} else {
				dots[i].setBackgroundResource(R.drawable.dot_gray);
			}
		}
	}
}
