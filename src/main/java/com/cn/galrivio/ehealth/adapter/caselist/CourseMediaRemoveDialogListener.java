/*
 * Confirms a removal for code 4. The first button posts message 10015 to the adapter's callback,
 * carrying the current file's url in obj and the adapter position in arg1. The callback handler
 * does the removal, and nothing is sent to the server. The other buttons do nothing.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.os.Message;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

final class CourseMediaRemoveDialogListener implements DialogInterface {
	
	final CourseImageDeleteHandler handler;

	CourseMediaRemoveDialogListener(CourseImageDeleteHandler handler) {
		this.handler = handler;
	}

	public final void OnOneClick() {
		//发送通知
		if(handler.adapter.callback!=null){
			Message msg=new Message();
			msg.obj=handler.adapter.currentFile.getUrl();
			msg.arg1=handler.adapter.position;
			msg.what=10015;
			handler.adapter.callback.sendMessage(msg);
		}
	}

	public final void OnTwoClick() {
	}

	public final void OnThreeClick() {
	}

	public final void OnFourClick() {
	}

	public final void OnFiveClick() {
	}

	public final void OnSixClick() {
	}
}
