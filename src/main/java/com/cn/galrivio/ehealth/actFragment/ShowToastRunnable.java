/*
 * Toasts the given message on the fragment's activity. The text comes from toString, so the
 * message must not be null.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.util.MethodUtil;

/**
 显示提示信息的线程
 */
final class ShowToastRunnable implements Runnable {
    final MainUserInfoFragment mainUserInfoFragment;
    final Object message;

    ShowToastRunnable(MainUserInfoFragment mainUserInfoFragment, Object message) {
        this.mainUserInfoFragment = mainUserInfoFragment;
        this.message = message;
    }

    @Override
    public final void run() {
        MethodUtil.showToast(mainUserInfoFragment.getActivity(), message.toString());
    }

}
