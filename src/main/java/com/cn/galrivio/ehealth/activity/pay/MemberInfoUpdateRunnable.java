/*
 * Builds a member from the reply's "member" object, stores it in preferences and in the
 * application, and then asks the activity for the order amount. loadOrderAmount runs only after
 * the new member is in place.
 */
package com.cn.galrivio.ehealth.activity.pay;

import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;

import org.json.JSONObject;

/**
 * Stores the fresh member (its balance is shown next to the order), then loads the order amount.
 */
final class MemberInfoUpdateRunnable implements Runnable {
    final RechargeActivity activity;
    final Object response;

    MemberInfoUpdateRunnable(RechargeActivity activity, Object obj) {
        this.activity = activity;
        this.response = obj;
    }

    @Override
    public final void run() {
        // The response is cast without a check, so it must be a JSONObject.
        JSONObject res = (JSONObject) this.response;
        Member member = new Member(res.optJSONObject("member"));
        SPUtil.saveUser(MethodUtil.getUserInfoData(member));
        EHealthApplication.getInstance().setMember(member);
        this.activity.loadOrderAmount();
    }
}
