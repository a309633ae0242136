/*
 * Shows a toast of the held object's toString() text when run; the object is fixed at
 * construction.
 */
package com.cn.galrivio.ehealth.activity.register;

import com.cn.galrivio.ehealth.util.MethodUtil;

class RegisterToastRunnable implements Runnable {
    final RegisterActivity activity;
    final Object message;

    RegisterToastRunnable(RegisterActivity registerActivity, Object object) {
        this.activity = registerActivity;
        this.message = object;
    }

    @Override
    public void run() {

        MethodUtil.showToast(activity, message.toString());
    }
}
