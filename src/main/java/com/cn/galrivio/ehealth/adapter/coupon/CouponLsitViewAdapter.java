/*
 * Renders coupon rows and tracks which one the user picked. Each getView call inflates a fresh
 * row, fills its money, type and validity text, and colours it by status. The row whose position
 * equals index is flagged chosen on its bean and gets the checked selector image. When selection
 * is on and status is 1, the row gets a CouponItemClickListener, which posts what-8000 messages to
 * the handler, rewrites index and calls notifyDataSetChanged, so the next pass redraws the marks.
 */
package com.cn.galrivio.ehealth.adapter.coupon;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.coupon.CouponBean;

import java.util.List;

public class CouponLsitViewAdapter extends BaseAdapter {
    private Context context;
    private List<CouponBean> couponBeanList;

    /**
     * Zero means display only: selectors stay hidden and no row gets a click listener.
     */
    private int isSelect;

    /**
     * Package-private together with index so that CouponItemClickListener can post to it and
     * change the choice.
     */
    Handler handler;

    //用户选择使用的优惠券下标
    int index;

    public CouponLsitViewAdapter(Context context, List<CouponBean> couponBeanList, int isSelect, Handler handler, int index){
        this.context = context;
        this.couponBeanList = couponBeanList;
        this.isSelect = isSelect;
        this.handler = handler;
        this.index = index;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return couponBeanList == null ? 0 : couponBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return couponBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call and convertView is never reused, so each row starts
        // from the layout's defaults.
        final ViewHolder mHolder = new ViewHolder(this);
        convertView = LayoutInflater.from(context).inflate(R.layout.sm_list_coupon_item, null);
        mHolder.ll_coupon = (LinearLayout) convertView.findViewById(R.id.ll_coupon);
        mHolder.txt_money_symbol = (TextView) convertView.findViewById(R.id.txt_money_symbol);
        mHolder.txt_money = (TextView) convertView.findViewById(R.id.txt_money);
        mHolder.txt_type = (TextView) convertView.findViewById(R.id.txt_coupon_type);
        mHolder.txt_validity = (TextView) convertView.findViewById(R.id.txt_coupon_validity);
        mHolder.img_selector = (ImageView) convertView.findViewById(R.id.img_selector);

        convertView.setTag(mHolder);

        //优惠券实体
        final CouponBean couponBean = couponBeanList.get(i);
        mHolder.txt_money.setText(couponBean.getValue());
        // Types other than 1 and 2 leave the type text as the layout sets it.
        if(couponBean.getType() == 1)
            mHolder.txt_type.setText("挂号专用");
        else if(couponBean.getType() == 2)
            mHolder.txt_type.setText("诊断专用");
        mHolder.txt_validity.setText(couponBean.getFrom() + "·有效期至" + couponBean.getEndtime());
        if(couponBean.getStatus() == 1){
            mHolder.ll_coupon.setBackgroundResource(R.drawable.coupon_rear_gray_beyong);
            mHolder.txt_money_symbol.setTextColor(context.getResources().getColor(R.color.sm_rear_text_green));
            mHolder.txt_money.setTextColor(context.getResources().getColor(R.color.sm_rear_text_green));
            mHolder.txt_type.setTextColor(context.getResources().getColor(R.color.sm_font_color_gray));
            mHolder.txt_validity.setTextColor(context.getResources().getColor(R.color.sm_text_color_gray));
        }
        else{
            mHolder.ll_coupon.setBackgroundResource(R.drawable.sm_coupon_bg);
            mHolder.txt_money_symbol.setTextColor(context.getResources().getColor(R.color.sm_text_color_green));
            mHolder.txt_money.setTextColor(context.getResources().getColor(R.color.sm_text_color_green));
            mHolder.txt_type.setTextColor(context.getResources().getColor(R.color.sm_font_color_green));
            mHolder.txt_validity.setTextColor(context.getResources().getColor(R.color.sm_font_color_green));
        }

        // The bean's choice flag is rewritten from index on each render, so after a redraw only
        // the bean at index reads as chosen. The click listener checks this flag to decide between
        // choosing and clearing. Example: index 2 with three coupons leaves beans 0 and 1 false
        // and bean 2 true.
        if(i == index){
            couponBean.setChoice(true);
        } else {
            couponBean.setChoice(false);
        }

        if(couponBean.isChoice())
            mHolder.img_selector.setImageResource(R.drawable.gou_circle_clicked);
        else
            mHolder.img_selector.setImageResource(R.drawable.gou_circle_default);

        // The selector shows, and the row becomes clickable, only when selection is on and status
        // is 1; for example, isSelect 1 with status 0 hides it.
        if(isSelect == 0 || couponBean.getStatus() != 1){
            mHolder.img_selector.setVisibility(View.GONE);
        } else {
            mHolder.img_selector.setVisibility(View.VISIBLE);
            //将点击事件return出去
            mHolder.ll_coupon.setOnClickListener(new CouponItemClickListener(this, couponBean, i));
        }

        //已过期
        if(couponBean.getIsguoqi() == 1){
            // The expired case runs last, so it overrides the status colours chosen above and
            // hides the selector even for a status-1 coupon.
            mHolder.ll_coupon.setBackgroundResource(R.drawable.sm_coupon_bg);
            mHolder.txt_money_symbol.setTextColor(context.getResources().getColor(R.color.sm_text_color_green));
            mHolder.txt_money.setTextColor(context.getResources().getColor(R.color.sm_text_color_green));
            mHolder.txt_type.setTextColor(context.getResources().getColor(R.color.sm_font_color_green));
            mHolder.txt_validity.setTextColor(context.getResources().getColor(R.color.sm_font_color_green));
            mHolder.img_selector.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Keeps the views of one coupon row, found once after inflation and attached as the row's tag.
     */
    public static final class ViewHolder {
        final CouponLsitViewAdapter adapter;

        public LinearLayout ll_coupon;
        public TextView txt_money_symbol;
        public TextView txt_money;
        public TextView txt_type;
        public ImageView img_selector;
        public TextView txt_validity;

        public ViewHolder(CouponLsitViewAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
