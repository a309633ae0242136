/*
 * Receives the server reply to a video delete from CourseVideoDeleteConfirmListener. Code 1 posts
 * message 10016 with the file url in obj and the adapter position in arg1 to the adapter's
 * callback, if one is set, and shows a success toast. Any other code toasts the reply's message.
 * The progress overlay is closed on every path, including failure.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.bean.DiseaseCourseResult;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class CourseVideoDeleteResultCallback extends ResponseCallbackImpl<DiseaseCourseResult> {
	
	final CourseVideoDeleteConfirmListener confirmListener;

	CourseVideoDeleteResultCallback(CourseVideoDeleteConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	public final void onFailed(Throwable arg0, int arg1) {
		// 关闭加载进度框
		YmProgressLoading.close();
	}

	public final void onSuccess(DiseaseCourseResult arg0) {
		DiseaseCourseResult reg=arg0;
		if(reg.getCode()==1){
			//发送通知
			if(confirmListener.handler.adapter.callback!=null){
				Message msg=new Message();
				// currentFile and position are read when the reply arrives, not when the delete
				// was sent.
				msg.obj=confirmListener.handler.adapter.currentFile.getUrl();
				msg.arg1=confirmListener.handler.adapter.position;
				msg.what=10016;
				confirmListener.handler.adapter.callback.sendMessage(msg);
			}
			Toast.makeText(confirmListener.handler.adapter.context, "删除成功！",Toast.LENGTH_LONG).show();
		}else {
			Toast.makeText(confirmListener.handler.adapter.context, reg.getMsg().toString(),Toast.LENGTH_LONG).show();
		}//关闭加载进度框
		YmProgressLoading.close();
	}

}
