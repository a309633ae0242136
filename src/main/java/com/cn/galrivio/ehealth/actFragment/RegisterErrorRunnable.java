package com.cn.galrivio.ehealth.actFragment;

import android.widget.Toast;

import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 注册环信失败
 */
final class RegisterErrorRunnable implements Runnable {
	
	final RegisterCallback callback;
	final int errorCode;

	RegisterErrorRunnable(RegisterCallback callback, int errorCode) {
		this.callback = callback;
		this.errorCode = errorCode;
	}

	@Override
	public final void run() {
		// Only code -1001 shows the network toast, and every other code registers a new tourist. Both
		// paths close the loading view first.
		if (errorCode == -1001) {
			// 回调结束，关闭加载
			YmProgressLoading.close();
			Toast.makeText(callback.fragment.getActivity(), 
					"网络不可用", 
					Toast.LENGTH_SHORT).show();
		} else {
			// 回调结束，关闭加载
			YmProgressLoading.close();
			MainAllFragment.registerTourist(callback.fragment);
		}
	}
}
