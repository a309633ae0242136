/*
 * Handles a member-info response for PayActivity. It builds a Member from the "member" object,
 * saves it to preferences and to the application, then runs the ID-card check.
 */
package com.cn.galrivio.ehealth.activity.pay;

import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;

import org.json.JSONObject;

final class MemberInfoRunnable implements Runnable {
    final PayActivity activity;
    final Object response;

    MemberInfoRunnable(PayActivity payActivity, Object obj) {
        this.activity = payActivity;
        this.response = obj;
    }

    @Override
    public final void run() {
        JSONObject res = (JSONObject) this.response;
        Member member = new Member(res.optJSONObject("member"));
        // The member is stored before showIdCardInfoIsComplete runs, so that check reads the fresh
        // data.
        SPUtil.saveUser(MethodUtil.getUserInfoData(member));
        EHealthApplication.getInstance().setMember(member);
        this.activity.showIdCardInfoIsComplete();
    }
}
