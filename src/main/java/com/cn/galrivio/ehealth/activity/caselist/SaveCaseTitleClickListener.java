/*
 * Shows a progress dialog, stores the trimmed title in activity.caseTitle, and sends it with
 * caseId, the member id and the record type. SaveCaseTitleCallback later returns that stored title
 * and closes the dialog.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

import com.cn.galrivio.ehealth.service.CaseManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class SaveCaseTitleClickListener implements View.OnClickListener {
	//监听点击操作的新建病症标题设定界面
	final CaseTiTleActivity activity;

	SaveCaseTitleClickListener(CaseTiTleActivity caseTiTleActivity){
		activity = caseTiTleActivity;
	}
	@Override
	public final void onClick(View view) {
		YmProgressLoading.show(activity, "正在保存，请稍等...");
		String member_id = EHealthApplication.getInstance().getMember().member_id;
		//获取输入的病症标题
		activity.caseTitle = activity.titleEdit.getText().toString().trim();
		//新建病例诊疗记录
		CaseManager.saveCaseTitle(
				activity, 
				activity.caseId, 
				member_id, 
				activity.application.record_type, 
				activity.caseTitle,
				new SaveCaseTitleCallback(this));
	}

}
