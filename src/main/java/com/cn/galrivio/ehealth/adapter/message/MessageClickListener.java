/*
 * Forwards a tap on a message row to the adapter's handler as a Message whose obj is that row's
 * MessageBean and whose what code is 60000.
 */
package com.cn.galrivio.ehealth.adapter.message;

import android.os.Message;
import android.view.View;

import com.cn.galrivio.ehealth.bean.message.MessageBean;

final class MessageClickListener implements View.OnClickListener{

    final MessageBean bean;
    final MessageListAdapter adapter;

    MessageClickListener(final MessageListAdapter adapter,final MessageBean bean)
    {
        this.adapter = adapter;
        this.bean = bean;
    }

	@Override
	public final void onClick(View view) {
		Message message = new Message();
		message.obj = bean;
		message.what = 60000;
		adapter.handler.sendMessage(message);
	}
    
}
