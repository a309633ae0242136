/*
 * Shows the user's coupons on two swipeable pages, usable first and unusable second, so that one
 * usable coupon can be picked for an order. onCreate ties two radio tabs and a ViewPager to the
 * same index order, then requests both lists through CouponManager. The callbacks fill each page
 * and put the totals into the tab labels; for usable coupons they also enable a confirm button.
 * Row taps reach CouponHandler, which stores the pick in selectedCoupon, and CouponConfirmListener
 * reads that pick to return the result.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.adapter.ViewPagerAdapter;
import com.cn.galrivio.ehealth.bean.coupon.CouponBean;
import com.cn.galrivio.ehealth.service.CouponManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCouponActivity extends BaseActivity implements View.OnClickListener {
	
	/*选中的优惠卷ID, 用于现实选中状态*/
	String couponId;
	
	/**
	 * Sent with both list requests; it defaults to "1" when the caller passes no FROM extra.
	 */
	private String source;
	private ViewPager viewPager;
	
	private LayoutInflater inflater;
	ViewPagerAdapter pagerAdapter;
	
	/**
	 * Index 0 is the usable page and index 1 the unusable page; tabButtons keeps the same order,
	 * which onClick and TabPageChangeListener rely on.
	 */
	ArrayList<View> pageViews = new ArrayList<View>();
	ArrayList<RadioButton> tabButtons = new ArrayList<RadioButton>();
	List<CouponBean> availableCoupons = new ArrayList<CouponBean>(); // 可用优惠卷列表
	
	List<CouponBean> unavailableCoupons = new ArrayList<CouponBean>(); // 不可用优惠卷列表
	
	CouponBean selectedCoupon; // 用户选中的优惠卷
	
	/**
	 * Built when the field is initialised, so it exists before any list callback passes it to an
	 * adapter.
	 */
	Handler handler = new CouponHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choice_coupon);
		
		// The two list callbacks close this dialog on both success and failure, so whichever reply
		// arrives first closes it.
		YmProgressLoading.show(this, "数据加载中，请稍等...");
		
		inflater = LayoutInflater.from(this);
		
		couponId = getIntent().getStringExtra("COUPONID");
		source = getIntent().getStringExtra("FROM");
		if(source == null) {
			source = "1";
		}
		
		tabButtons.add((RadioButton) findViewById(R.id.tabed_available_coupon));
		tabButtons.add((RadioButton) findViewById(R.id.tabed_unavailable_coupon));
		tabButtons.get(0).setChecked(true);
		for (RadioButton button : tabButtons) {
			button.setOnClickListener(this);
		}
		
		ImageView backView = (ImageView) this.findViewById(R.id.title_left);
		TextView titleView = (TextView) this.findViewById(R.id.title_txt);
		titleView.setText("优惠券");
		backView.setOnClickListener(new ChoiceBackClickListener(this));
		
		viewPager = (ViewPager) this.findViewById(R.id.coupon_vPageContainer);
		
		pageViews.add(inflater.inflate(R.layout.viewpage_coupon, null));
		pageViews.add(inflater.inflate(R.layout.viewpage_coupon, null));
		
		pagerAdapter = new ViewPagerAdapter(pageViews, viewPager);
		
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		
		// Both requests start together and may reply in either order; each callback touches only
		// its own page and tab.
		loadCoupons(0);
		loadCoupons(1);
	}

	/**
	 * Looks up the page's list, tip bar and confirm button, then requests type 3 for position 0
	 * and type 4 for any other position. Only the usable page shows the tip bar and gets a
	 * callback that can enable confirm.
	 */
	private void loadCoupons(int position) {
		RelativeLayout view = (RelativeLayout) pageViews.get(position);
		PullToRefreshListView listView = (PullToRefreshListView) view.findViewById(R.id.listview_coupon);
		LinearLayout lLayout = (LinearLayout) view.findViewById(R.id.ll_tips_layout);
		TextView tipView = (TextView) view.findViewById(R.id.tipview);
		
		Button confirmButton = (Button) view.findViewById(R.id.confirm_button);
		
		String member_id = EHealthApplication.getInstance().getMember().member_id;
		
		if(position == 0) { // 可用优惠卷
			lLayout.setVisibility(View.VISIBLE);
			CouponManager.couponListData(this, member_id, 3, source,  new CouponListCallback(this, listView, tipView, confirmButton));
		} else { // 不可用优惠卷
			lLayout.setVisibility(View.GONE);
			CouponManager.couponListData(this, member_id, 4, source,  new UnusableCouponCallback(this, listView));
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tabed_available_coupon:
		case R.id.tabed_unavailable_coupon:
			// indexOf maps the tapped button back to its page, so tab 0 shows page 0 and tab 1
			// shows page 1.
			pagerAdapter.setViewPagesetCurrentItem(tabButtons.indexOf(v));
			break;
		}
	}
}
