/*
 * Shows the user's received coupons in three swipeable pages (unused, expired, used), each with a
 * tab radio button and a pull-to-refresh list. onCreate captures the activity and shows a loading
 * overlay. onCreateView builds the tabs and pages, then requests the per-tab counts and one list
 * per page through CouponManager. The answers arrive in CouponSumCallback, which labels the tabs,
 * and CouponListCallback, which fills each page's list. Tab clicks (onClick) and page swipes
 * (CouponPageChangeListener) keep the tab index and the page index equal.
 */
package com.cn.galrivio.ehealth.fragment.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.coupon.CheckCouponActivity;
import com.cn.galrivio.ehealth.adapter.ViewPagerAdapter;
import com.cn.galrivio.ehealth.service.CouponManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.ArrayList;

/**
 * 已领取的优惠券列表类
 *
 */
public class CheckCouponFragment extends Fragment implements View.OnClickListener {

    private ViewPager viewPager;
    private View rootView;
    /**
     * These fields are package-private so the listener and callback classes in this package can
     * reach them.
     */
    ArrayList<View> pageViews = new ArrayList<View>();
    ArrayList<RadioButton> radioButtons = new ArrayList<RadioButton>();
    ViewPagerAdapter pagerAdapter;
    CheckCouponActivity activity;
    private LayoutInflater inflater;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_coupon_one:
            case R.id.rb_coupon_two:
            case R.id.rb_coupon_three:
                // The clicked tab's position in radioButtons is the page index; for example,
                // rb_coupon_two gives 1.
                pagerAdapter.setViewPagesetCurrentItem(radioButtons.indexOf(v));//切换到对应页面
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails with a cast error unless the host is a CheckCouponActivity; loadCouponList and the
        // listeners use this reference.
        activity = (CheckCouponActivity) getActivity();
        // CouponListCallback closes this overlay on both success and failure.
        YmProgressLoading.show(activity, "数据加载中，请稍等...");
        inflater = LayoutInflater.from(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.check_coupon, container, false);
        // The lists live as long as the fragment, so clearing them stops a repeated onCreateView
        // from appending a second set of three.
        radioButtons.clear();
        pageViews.clear();


        // The order of these adds fixes each tab's index, and it must match the page order and the
        // labels set in CouponSumCallback.
        radioButtons.add((RadioButton) rootView.findViewById(R.id.rb_coupon_one));
        radioButtons.add((RadioButton) rootView.findViewById(R.id.rb_coupon_two));
        radioButtons.add((RadioButton) rootView.findViewById(R.id.rb_coupon_three));
        radioButtons.get(0).setChecked(true);
        for (RadioButton item : radioButtons) {
            item.setOnClickListener(this);
        }


        // 获取优惠券列表总计
        String member_id = EHealthApplication.getInstance().getMember().member_id;
        String MD5KEY = "";

        // The count request is asynchronous; the tab labels change only when CouponSumCallback
        // runs.
        CouponManager.couponSum(activity, member_id, MD5KEY,

                new CouponSumCallback(this));

        //初始化界面
        final ImageView ivBack = (ImageView) rootView.findViewById(R.id.btn_back);//返回
        TextView tvTitleName = (TextView) rootView.findViewById(R.id.tv_title_name);
        TextView tvHelp = (TextView) rootView.findViewById(R.id.tv_help);//使用说明
        tvHelp.setVisibility(View.VISIBLE);
        tvTitleName.setText("优惠券");
        tvHelp.setText("使用说明");
        ivBack.setOnClickListener(new CloseClickListener(this));
        tvHelp.setOnClickListener(new CouponHelpClickListener(this));
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_container);

        //绑定三个页面到viewPager
        pageViews.add(this.inflater.inflate(R.layout.checkcoupon_layout_one, null));
        // All three pages come from one layout; each holds its own list view, which loadCouponList
        // finds.
        pageViews.add(this.inflater.inflate(R.layout.checkcoupon_layout_one, null));
        pageViews.add(this.inflater.inflate(R.layout.checkcoupon_layout_one, null));
        pagerAdapter = new ViewPagerAdapter(pageViews, viewPager);

        //管理三个页面viewPager
        viewPager.setOnPageChangeListener(new CouponPageChangeListener(this));

        //加载数据表单
        loadCouponList(0);
        loadCouponList(1);
        loadCouponList(2);

        return rootView;
    }

    /**
     * Requests one page's list and binds the callback to that page's list view, so each response
     * fills only its own page. The page root must be a RelativeLayout for the cast to work.
     */
    private void loadCouponList(int n) {

        RelativeLayout relate = (RelativeLayout) pageViews.get(n);
        PullToRefreshListView mSwipeRefreshLayout = (PullToRefreshListView) relate.findViewById(
                R.id.listview);
        String userid = EHealthApplication.getInstance().getMember().member_id;
        int couponListTag = n;
        // Pages map to request tags as 0→3, 1→1 and 2→2.
        if (n == 0) {
            couponListTag = 3;//刚进去时候是未使用的优惠券
        }
        String MD5KEY = "";

        CouponManager.couponListData(activity, userid, couponListTag, MD5KEY,

                new CouponListCallback(this, mSwipeRefreshLayout));
    }


}
