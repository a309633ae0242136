/*
 * Binds a list of Appointment records to ListView rows and reuses each row's views through a
 * holder kept in the row's tag. getView fills the text fields from the record and either loads the
 * avatar with Glide or clears it. It then branches on the numeric status to set a status label,
 * button texts, visibility and click listeners, and each listener is built from the adapter and
 * the current appointment. A final check on the appointment's type hides the cancel button for
 * three types whatever the status. The list is stored as passed in, so callers change it and then
 * notify the adapter.
 */
package com.cn.galrivio.ehealth.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Appointment;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.cn.galrivio.ehealth.util.Tools;
import com.cn.galrivio.ehealth.util.glide.GlideCircleTransform;

import java.util.List;

public class AppointmentAdapter extends BaseAdapter {
	/**
	 * May be null. getCount then reports zero rows, so the ListView never asks getItem or getView
	 * for a position.
	 */
	private List<Appointment> appointments = null;// 数据源
	Context context;

	private LayoutInflater inflater = null;// 得到一个LayoutInflater
	Handler handler;

	public AppointmentAdapter(Context c, List<Appointment> appointments,
			Handler handler) {
		this.context = c;
		this.appointments = appointments;
		this.handler = handler;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return appointments == null ? 0 : appointments.size();
	}

	@Override
	public Object getItem(int position) {
		return appointments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the row id, so an id follows the slot and not the appointment
		// when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating against the parent with attachToRoot false lets the layout's own size
			// params apply without adding the row, which the ListView does itself.
			convertView = inflater.inflate(R.layout.appointment_item,
					parent, false);
		}

		// The holder is read from the tag instead of being tied to inflation, so a supplied view
		// that has no tag yet still gets a holder built and stored.
		AppointmentViewHolder holder = (AppointmentViewHolder) convertView
				.getTag();
		if (holder == null) {
			holder = new AppointmentViewHolder(this);
			holder.root = (LinearLayout) convertView.findViewById(R.id.root);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_appointment_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_appointment_time);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_appointment_doctor);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.job_title);
			holder.doctorView = (TextView) convertView
					.findViewById(R.id.doctor);
			holder.hospitalView = (TextView) convertView
					.findViewById(R.id.tv_appointment_department);
			holder.departmentView = (TextView) convertView
					.findViewById(R.id.department);
			holder.feeView = (TextView) convertView.findViewById(R.id.fee);
			holder.actionLayout = (LinearLayout) convertView
					.findViewById(R.id.action);
			holder.cancelButton = (Button) convertView.findViewById(R.id.cancel);
			holder.confirmButton = (Button) convertView
					.findViewById(R.id.confirm);
			holder.bottomLayout = (LinearLayout) convertView
					.findViewById(R.id.list_bottom);
			holder.noteView = (TextView) convertView.findViewById(R.id.note);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			convertView.setTag(holder);
		}

		// Recycled rows must be reset. Statuses 7 to 10 hide actionLayout and show bottomLayout,
		// hide note and count and set a row listener, so a reused row needs them restored first.
		holder.actionLayout.setVisibility(View.VISIBLE);
		holder.bottomLayout.setVisibility(View.GONE);
		holder.noteView.setVisibility(View.VISIBLE);
		holder.countView.setVisibility(View.VISIBLE);
		holder.root.setOnClickListener(null);
		Appointment appointment = appointments.get(position);
		// The holder names do not match what they show: nameView shows the order time, timeView
		// the doctor name, statusView the job title, doctorView the hospital id, hospitalView the
		// department id, departmentView the paid amount and feeView the status label.
		holder.nameView.setText(Tools.timeLongToString1(appointment
				.getOrder_time()));

		// A null or empty doctor name shows a waiting text instead. Setting a value on every bind
		// keeps a recycled row from showing the previous doctor.
		if (appointment.getDoctor_name() != null
				&& !"".equals(appointment.getDoctor_name()))
			holder.timeView.setText(""+appointment.getDoctor_name());
		else
			holder.timeView.setText("等待医生受理");

		if (appointment.getJob_title() != null
				&& !"".equals(appointment.getJob_title()))
			holder.statusView.setText(""+appointment.getJob_title());
		else
			holder.statusView.setText("");
		// With an avatar path, the URL is PictureUtil.UrlHead followed by the path, cropped to a
		// circle. Without one, Glide.clear cancels any load still pending on this reused
		// ImageView, so an earlier row's avatar cannot arrive later and replace the placeholder.
		if (appointment.getAvatar() != null
				&& !"".equals(appointment.getAvatar())) {
			String url = PictureUtil.UrlHead + appointment.getAvatar();

			Glide.with(context).load(url)
					.transform(new GlideCircleTransform(context))
					.placeholder(R.drawable.user_menu).into(holder.icon);
		} else {
			Glide.clear(holder.icon);
			holder.icon.setImageResource(R.drawable.user_menu);
		}
		if (appointment.getHospital_id() != null
				&& !"".equals(appointment.getHospital_id()))
			holder.doctorView.setText(appointment.getHospital_id());
		else
			holder.doctorView.setText("等待系统分配");
		if (appointment.getDepartment_id() != null
				&& !"".equals(appointment.getDepartment_id()))
			holder.hospitalView.setText(appointment.getDepartment_id());
		else
			holder.hospitalView.setText("等待系统分配");
		// order_amount is appended as it is, after the label and currency sign, with no number
		// formatting.
		holder.departmentView.setText("实付款："+"￥"+appointment.getOrder_amount());
		// Every case from 0 to 10 overwrites this text with a status label, so the record's text
		// stays visible only for a status outside that range.
		holder.feeView.setText(appointment.getText());

		// A status outside 0 to 10 matches no case. The row then keeps the reset layout from
		// above, plus whatever button texts, visibility and listeners the recycled views last
		// held.
		int status = appointment.getStatus();
		String type = appointment.getType();
		/**
		 * 预约状态：0未付款，1已付款，2已确认，3已受理，4、5已预约完成，6已完成，7已确认完成，8退款中，9已退款，10已取消
		 */
		switch (status) {
		case 0:// 未付款
			holder.feeView.setText("未付款");
			holder.cancelButton.setText("取消预约");
			holder.confirmButton.setText("付款");
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.confirmButton.setVisibility(View.VISIBLE);
			// New listener objects are made on every bind and replace those of whichever
			// appointment the row showed before.
			holder.cancelButton
					.setOnClickListener(new AppointmentCancelListener(
							this,
							appointment));
			holder.confirmButton.setOnClickListener(new AppointmentDetailListener(this,
					appointment));
			break;
		case 1:// 已付款
			holder.feeView.setText("已付款");
			holder.cancelButton.setText("取消预约");
			holder.cancelButton.setVisibility(View.VISIBLE);
			// Only the cancel action is offered from here through status 5. Hiding confirmButton
			// keeps its old listener from a reused row out of reach.
			holder.confirmButton.setVisibility(View.GONE);
			holder.cancelButton
					.setOnClickListener(new AppointmentCancelOtherListener(
							this,
							appointment));
			break;
		case 2:// 已确认
			holder.feeView.setText("已确认");
			holder.cancelButton.setText("取消预约");
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.confirmButton.setVisibility(View.GONE);
			// Statuses 1 to 5 each attach a different listener class to the same cancel button, so
			// the button's behaviour depends on the status.
			holder.cancelButton.setOnClickListener(new AppointmentRemoveListener(
					this, appointment));
			break;
		case 3:// 已受理
			holder.feeView.setText("已受理");
			holder.cancelButton.setText("取消预约");
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.confirmButton.setVisibility(View.GONE);
			holder.cancelButton.setOnClickListener(new CancelAppointmentClickListener(
					this, appointment));
			break;
		// Statuses 4 and 5 share one branch and look the same.
		case 4:
		case 5:// 已预约完成
			holder.feeView.setText("已预约完成");
			holder.cancelButton.setText("取消预约");
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.confirmButton.setVisibility(View.GONE);
			holder.cancelButton.setOnClickListener(new CancelTypeFiveClickListener(
					this, appointment));
			break;
		case 6:// 已完成
			holder.feeView.setText("已完成");
			// At status 6 the cancel button is relabelled for a refund request and the confirm
			// button is shown again.
			holder.cancelButton.setText("申请退款");
			holder.confirmButton.setText("确认");
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.confirmButton.setVisibility(View.VISIBLE);
			holder.cancelButton.setOnClickListener(new MessageOneClickListener(this,
					appointment));
			holder.confirmButton.setOnClickListener(new CompleteAppointmentClickListener(
					this,
					appointment));
			break;
		case 7:// 已确认完成
			holder.feeView.setText("已确认完成");
			// Evaluation 0 labels the note as pending, hides the count and makes the whole row
			// clickable. Evaluation 1 shows the count text and uses another row listener. Any
			// other value hides both and leaves the row listener null from the reset.
			int evaluation = appointment.getEvaluation();
			/**
			 * evaluation-0:未评价，1：已评价
			 * */
			if (evaluation == 0) {
				holder.actionLayout.setVisibility(View.GONE);
				holder.bottomLayout.setVisibility(View.VISIBLE);
				holder.noteView.setText("待评价");
				// INVISIBLE instead of GONE keeps the count's space in the bottom layout.
				holder.countView.setVisibility(View.INVISIBLE);
				holder.root.setOnClickListener(new MessageTwoClickListener(this,
						appointment));
			} else if (evaluation == 1) {
				holder.actionLayout.setVisibility(View.GONE);
				holder.bottomLayout.setVisibility(View.VISIBLE);
				holder.noteView.setText("已评价");
				holder.countView.setText("(病情进展)");
				holder.root.setOnClickListener(new AppointmentDeleteListener(
						this, appointment));
			} else {
				holder.actionLayout.setVisibility(View.GONE);
				holder.bottomLayout.setVisibility(View.VISIBLE);
				holder.noteView.setText("已评价");
				holder.noteView.setVisibility(View.INVISIBLE);
				holder.countView.setVisibility(View.INVISIBLE);
			}
			break;
		case 8:// 退款中
			// Statuses 8, 9 and 10 differ only in their label. They offer no actions and no row
			// listener.
			holder.feeView.setText("退款中");
			holder.actionLayout.setVisibility(View.GONE);
			holder.bottomLayout.setVisibility(View.VISIBLE);
			holder.noteView.setVisibility(View.INVISIBLE);
			holder.countView.setVisibility(View.INVISIBLE);
			break;
		case 9:// 已退款
			holder.feeView.setText("已退款");
			holder.actionLayout.setVisibility(View.GONE);
			holder.bottomLayout.setVisibility(View.VISIBLE);
			holder.noteView.setVisibility(View.INVISIBLE);
			holder.countView.setVisibility(View.INVISIBLE);
			break;
		case 10:// 已取消
			holder.feeView.setText("已取消");
			holder.actionLayout.setVisibility(View.GONE);
			holder.bottomLayout.setVisibility(View.VISIBLE);
			holder.noteView.setVisibility(View.INVISIBLE);
			holder.countView.setVisibility(View.INVISIBLE);
			break;
		}
		// This check runs after the switch, so it overrides every status: for these three types
		// the cancel button is hidden even where a case showed it. type is dereferenced, so a
		// record with a null type throws NullPointerException here.
		if (type.equals("diagnosis") || type.equals("health")
				|| type.equals("inhospital"))
			holder.cancelButton.setVisibility(View.GONE);

		return convertView;
	}
}
