/*
 * Closes the registration screen, first hiding the soft keyboard and then finishing the activity.
 */
package com.cn.galrivio.ehealth.activity.register;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 关闭点击监听事件
 */
class RegisterCloseClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterCloseClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        //在退出注册界面时，隐藏软键盘
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(v.getWindowToken(), 0);
        // Runs after the keyboard is hidden through the clicked view's window token, while that
        // window is still shown.
        activity.finish();
    }
}
