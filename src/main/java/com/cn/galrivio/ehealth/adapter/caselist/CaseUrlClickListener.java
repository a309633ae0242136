/*
 * Dialog option listener that, when the first option is chosen, reads the adapter's current file
 * URL and position through the holder and sends them as one Message to the adapter's callback
 * handler; the other five options do nothing.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.os.Message;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

/**
 * 对话框选项点击监听：点击第一项时把当前条目的地址和位置发送给 handler
 */
final class CaseUrlClickListener implements DialogInterface {
	final CourseImageDeleteHandler holder;

	CaseUrlClickListener(CourseImageDeleteHandler courseImageDeleteHandler) {
		this.holder = courseImageDeleteHandler;
	}

	@Override
	public final void OnOneClick() {
		// Nothing is sent when no callback handler is set.
		if (holder.adapter.callback != null) {
			Message m = new Message();
			m.obj = holder.adapter.currentFile.getUrl();
			m.arg1 = holder.adapter.position;
			m.what = 10015;
			holder.adapter.callback.sendMessage(m);
		}
	}

	@Override
	public final void OnFiveClick() {
	}

	@Override
	public final void OnFourClick() {
	}

	@Override
	public final void OnThreeClick() {
	}

	@Override
	public final void OnTwoClick() {
	}

	@Override
	public final void OnSixClick() {
	}
}
