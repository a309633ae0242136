/*
 * Binds a list of orders to list rows through a MyRecordHolder cached in each row's tag,
 * formatting every field with a string resource template. Which lines show depends on whether the
 * order type matches the famous-doctor string. The divider under each row is indented on every row
 * except the last.
 */
package com.cn.galrivio.ehealth.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Order;
import com.cn.galrivio.ehealth.util.MethodUtil;

import java.util.List;

/**
 * 我的挂号适配器
 * 
 */
public class MyRecordAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Order> orders;
	private OnClickListener detailClickListener;
	private OnClickListener payClickListener;
	private OnClickListener reviewClickListener;
	private OnClickListener deleteClickListener;

	public MyRecordAdapter(Activity activity, List<Order> orders,
			OnClickListener detailClickListener, OnClickListener payClickListener,
			OnClickListener reviewClickListener, OnClickListener deleteClickListener) {
		this.inflater = activity.getLayoutInflater();
		this.orders = orders;
		this.detailClickListener = detailClickListener;
		this.payClickListener = payClickListener;
		this.reviewClickListener = reviewClickListener;
		this.deleteClickListener = deleteClickListener;
	}

	@Override
	public int getCount() {
		return orders.size();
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
		MyRecordHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.list_item_my_record, null);
			holder = new MyRecordHolder();
			holder.orderTime = (TextView) view.findViewById(R.id.order_time);
			holder.hospital = (TextView) view.findViewById(R.id.hospital);
			holder.department = (TextView) view.findViewById(R.id.department);
			holder.amount = (TextView) view.findViewById(R.id.amount);
			holder.status = (TextView) view.findViewById(R.id.status);
			holder.type = (TextView) view.findViewById(R.id.type);
			holder.orderNo = (TextView) view.findViewById(R.id.order_no);
			holder.orderId = (TextView) view.findViewById(R.id.order_id);
			holder.truename = (TextView) view.findViewById(R.id.truename);
			holder.divider = (ImageView) view.findViewById(R.id.divider);
			view.setTag(holder);
		} else {
			holder = (MyRecordHolder) view.getTag();
		}
		Order order = orders.get(position);
		// Resources come from the row's own context, since the adapter keeps no context field.
		Resources resources = view.getContext().getResources();
		// 预约时间
		String orderTime = String.format(resources.getString(R.string.text_order_time), order.order_time);
		holder.orderTime.setText(orderTime);
		// 院方
		String hospital = String.format(resources.getString(R.string.text_hospital), order.hospital);
		holder.hospital.setText(hospital);
		// 科室
		String department = String.format(resources.getString(R.string.text_department), order.department);
		holder.department.setText(department);
		// 金额
		String amount = String.format(resources.getString(R.string.text_order_amount), order.order_amount);
		holder.amount.setText(amount);
		// 状态
		String status = view.getContext().getString(order.status.equals("0") ? R.string.text_status_success : R.string.text_status_fail);
		String statusText = String.format(resources.getString(R.string.text_status), status);
		holder.status.setText(statusText);
		// 名医挂号 & 专家义诊
		String type = String.format(resources.getString(R.string.text_type), order.type);
		holder.type.setText(type);
		// 挂号费订单编号
		String orderNo = String.format(resources.getString(R.string.text_order_no), order.order_no);
		holder.orderNo.setText(orderNo);
		// 义诊预约编号
		String orderId = String.format(resources.getString(R.string.text_order_id), order.id);
		holder.orderId.setText(orderId);
		// 预约医生
		String truename = String.format(resources.getString(R.string.text_order_doctor), order.truename);
		holder.truename.setText(truename);
		// famous is true when order.type differs from the text_famous_doctor string. In that case
		// the order number, doctor, hospital, department and status show and the order id hides;
		// when the type matches, only the order id shows among these. Every visibility is set both
		// ways on each bind because a recycled row keeps the state left by its previous order, and
		// type must be non-null.
		boolean famous = !order.type.equals(view.getContext().getString(R.string.text_famous_doctor));
		// 隐藏那不需要数据
		holder.orderNo.setVisibility(famous ? View.VISIBLE : View.GONE);
		holder.orderId.setVisibility(!famous ? View.VISIBLE : View.GONE);
		holder.truename.setVisibility(famous ? View.VISIBLE : View.GONE);
		holder.hospital.setVisibility(famous ? View.VISIBLE : View.GONE);
		holder.department.setVisibility(famous ? View.VISIBLE : View.GONE);
		holder.status.setVisibility(famous ? View.VISIBLE : View.GONE);
		// 设置分割线显示
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.divider.getLayoutParams();
		// With 5 orders, position 4 gets a 0 left margin and positions 0 to 3 get 30dp in pixels,
		// so only the last divider runs full width. The margin is set on every bind because
		// recycled rows keep their old params.
		layoutParams.setMargins(position == orders.size() - 1 ? 0 : MethodUtil.dip2px(view.getContext(), 30), 0, 0, 0);
		holder.divider.setLayoutParams(layoutParams);
		return view;
	}

	/**
	 * Null observers are skipped because DataSetObservable throws IllegalArgumentException on
	 * null.
	 */
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (null != observer) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
