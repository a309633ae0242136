/*
 * Receives the reply to a delete started by GridImageDeleteDialogListener. Code 1 removes the item
 * at the touch listener's position from the adapter's files, redraws the grid and toasts success.
 * Any other code toasts the server's message. The progress overlay closes on every outcome.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.widget.Toast;

import com.cn.galrivio.ehealth.bean.DiseaseCourseResult;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class GridImageDeleteResultCallback extends ResponseCallbackImpl<DiseaseCourseResult> {
	
	final GridImageDeleteDialogListener dialogListener;

	GridImageDeleteResultCallback(GridImageDeleteDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	public final void onFailed(Throwable arg0, int arg1) {
		// 关闭加载进度框
		YmProgressLoading.close();
	}

	public final void onSuccess(DiseaseCourseResult arg0) {
		DiseaseCourseResult reg=arg0;
		if(reg.getCode()==1){
			// The index is the position captured when the touch listener was made, so it must
			// still be valid in files.
			dialogListener.touchListener.adapter.files.remove(dialogListener.touchListener.position);
			dialogListener.touchListener.adapter.notifyDataSetChanged();
			Toast.makeText(dialogListener.touchListener.adapter.context, "删除成功！",Toast.LENGTH_LONG).show();
		}else {
			Toast.makeText(dialogListener.touchListener.adapter.context, reg.getMsg().toString(),Toast.LENGTH_LONG).show();
		}//关闭加载进度框
		YmProgressLoading.close();
	}

}
