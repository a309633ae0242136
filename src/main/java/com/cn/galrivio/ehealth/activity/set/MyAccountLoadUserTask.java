/*
 * Runnable that applies a member info response: it builds a Member from the response's member
 * object and saves it through SPUtil. It also sets the member on the application instance, then
 * refreshes the account views; data must be a JSONObject.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;

import org.json.JSONObject;

final class MyAccountLoadUserTask implements Runnable {
 final MyAccountActivity activity;
 final Object data;

 MyAccountLoadUserTask(MyAccountActivity myAccountActivity, Object data){
	this.activity=myAccountActivity;
	this.data=data;
 }
 @Override
 public final void run() {
    final JSONObject jsonObject = (JSONObject)this.data;
    // optJSONObject yields null when the response has no member object.
    final Member member = new Member(jsonObject.optJSONObject("member"));
    SPUtil.saveUser(MethodUtil.getUserInfoData(member));
    EHealthApplication.getInstance().setMember(member);
    this.activity.updateAccountInfo();
}
}
