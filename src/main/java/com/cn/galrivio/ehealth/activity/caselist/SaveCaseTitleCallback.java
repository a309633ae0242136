/*
 * Handles the server reply to saving a case title. Code 1 stores a returned non-null id in
 * application.caseId, returns the entered title under "CASETITLE" with result code 100, and
 * finishes. Any other code shows the server message as a toast. A network failure only closes the
 * progress dialog, and the screen stays open.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Intent;
import android.widget.Toast;

import com.cn.galrivio.ehealth.bean.Casebean;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class SaveCaseTitleCallback extends ResponseCallbackImpl<Casebean> {
	//发起保存的点击监听器
	final SaveCaseTitleClickListener clickListener;

	SaveCaseTitleCallback(SaveCaseTitleClickListener saveCaseTitleClickListener){
		clickListener = saveCaseTitleClickListener;
	}
	
	@Override
	public final void onFailed(Throwable e, int retCode) {
		YmProgressLoading.close();
	}

	@Override
	public final void onSuccess(Casebean data) {
		Casebean caseBean = data;
		if(caseBean.getCode() == 1){
			if(caseBean.getId() != null)
				clickListener.activity.application.caseId = caseBean.getId();
			
			Intent intent=new Intent();
			intent.putExtra("CASETITLE", clickListener.activity.caseTitle);
		    clickListener.activity.setResult(100, intent);
			clickListener.activity.finish();
		}else{
			Toast.makeText(clickListener.activity, caseBean.getMsg().toString(), Toast.LENGTH_LONG).show();
		}
		YmProgressLoading.close();
	}

}
