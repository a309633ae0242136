/*
 * Builds a new UserManager request for activity.memberId and gives the reply to a
 * PayResponseCallback bound to the same PayActivity.
 */
package com.cn.galrivio.ehealth.activity.pay;

import com.cn.galrivio.ehealth.service.UserManager;

/**
 * 余额支付成功提示 2 秒后运行：重新获取用户信息（余额已变），返回后由 onPayResponse 转入身份证信息检查
 */
final class DelayRunnable implements Runnable {
    final PayActivity activity;

    DelayRunnable(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new UserManager().getMemberInfo(activity.memberId, new PayResponseCallback(activity), activity, false);
    }
}
