/*
 * Handles the server reply to a grid image delete, reached through the holder's touchListener. On
 * code 1 it removes the entry at that listener's position from the adapter's files, refreshes the
 * grid and toasts success. Otherwise it toasts the reply's message. The progress overlay is closed
 * on every path, including failure.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.widget.Toast;

import com.cn.galrivio.ehealth.bean.DiseaseCourseResult;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class GridImageDeleteCallback extends ResponseCallbackImpl<DiseaseCourseResult> {
	
	final DeleteConfirmListener holder;

	GridImageDeleteCallback(DeleteConfirmListener holder) {
		this.holder = holder;
	}

	public final void onFailed(Throwable arg0, int arg1) {
		// 关闭加载进度框
		YmProgressLoading.close();
	}

	public final void onSuccess(DiseaseCourseResult arg0) {
		DiseaseCourseResult reg=arg0;
		if(reg.getCode()==1){
			// remove(int) drops by index, so position must still match files; a position at or
			// past the size throws IndexOutOfBoundsException.
			holder.touchListener.adapter.files.remove(holder.touchListener.position);
			holder.touchListener.adapter.notifyDataSetChanged();
			Toast.makeText(holder.touchListener.adapter.context, "删除成功！",Toast.LENGTH_LONG).show();
		}else {
			Toast.makeText(holder.touchListener.adapter.context, reg.getMsg().toString(),Toast.LENGTH_LONG).show();
		}//关闭加载进度框
		YmProgressLoading.close();
	}

}
