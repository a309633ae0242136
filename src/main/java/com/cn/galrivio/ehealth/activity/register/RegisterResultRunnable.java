/*
 * Runs a registration reply by its resType: 0 calls onCodeSent, 1 login and 2 saveLoginAndStart;
 * any other value does nothing.
 */
package com.cn.galrivio.ehealth.activity.register;

import org.json.JSONObject;

class RegisterResultRunnable implements Runnable {
    final RegisterActivity activity;
    final Object result;

    RegisterResultRunnable(RegisterActivity registerActivity, Object object) {
        this.activity = registerActivity;
        this.result = object;
    }

    @Override
    public void run() {
        JSONObject jSONObject = (JSONObject) result;
        // optInt gives 0 when resType is missing, so such replies take the code-sent branch.
        switch (jSONObject.optInt("resType")) {
            case 0:
                activity.onCodeSent(jSONObject);
                break;
            case 1:
                activity.login();
                break;
            case 2:
                activity.saveLoginAndStart(result);
                break;

        }
    }
}
