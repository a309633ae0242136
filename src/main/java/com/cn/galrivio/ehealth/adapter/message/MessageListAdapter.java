/*
 * Shows a list of MessageBean rows, each drawn from a freshly inflated swipe_listitem view with
 * the title, the creation time formatted by Tools, and colours chosen by the read flag. Each row's
 * layout gets a MessageClickListener that hands the bean to the Handler passed to the constructor,
 * so the screen that owns that Handler decides what a tap does.
 */
package com.cn.galrivio.ehealth.adapter.message;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.message.MessageBean;
import com.cn.galrivio.ehealth.util.Tools;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListAdapter extends BaseAdapter {

	private Context context;
	private List<MessageBean> messages;
	
	/**
	 * Package-private so MessageClickListener can post through it. Set once in the constructor.
	 */
	Handler handler;
	
	public MessageListAdapter(Context context,List<MessageBean> messages,Handler handler) {
		this.context = context;
		this.messages = messages;
		this.handler = handler;		
	}

	@Override
	public int getCount() {
		// A null list counts as empty and gives zero rows.
		return null == messages?0:messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is never reused, so each bind builds
		// fresh views.
		View view = LayoutInflater.from(context).inflate(R.layout.swipe_listitem, null);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.layouttiem);
		TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
		TextView tvDate = (TextView) view.findViewById(R.id.tvDate);
		MessageBean bean = messages.get(position);
		
		tvTitle.setText(bean.getTitle());
		tvDate.setText(Tools.timeLongToString(bean.getCreate_time()));
		
		// Only the values "0" and "1" change the colours. Any other value leaves the colours the
		// layout defines.
		if(bean.getIsread().equals("0")){ //未读
			tvTitle.setTextColor(context.getResources().getColor(R.color.swipe_red));
			tvDate.setTextColor(context.getResources().getColor(R.color.swipe_black));
		}else if(bean.getIsread().equals("1")){ //已读
			tvTitle.setTextColor(context.getResources().getColor(R.color.swipe_titlecolor));
			tvDate.setTextColor(context.getResources().getColor(R.color.swipe_titlecolor));
		}
		layout.setOnClickListener(new MessageClickListener(this,bean));
		
		return view;
	}

}
