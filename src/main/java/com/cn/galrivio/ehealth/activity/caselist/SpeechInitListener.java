/*
 * Reports the speech engine setup result. Any code other than ErrorCode.SUCCESS is shown as a tip
 * with the code appended, and success stays silent.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

final class SpeechInitListener implements InitListener {
	//语音识别组件的初始化
	final CourseDiseaseActivity activity;

	SpeechInitListener(CourseDiseaseActivity courseDiseaseActivity){
		activity = courseDiseaseActivity;
	}
	
	@Override
	public final void onInit(int errorCode) {
		if (errorCode != ErrorCode.SUCCESS) {
			String msg = "初始化失败，错误码：" + errorCode;
    		activity.showTip(msg);
		}
			
	}

}
