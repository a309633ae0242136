/*
 * Second step of an inquiry-type-2 order. When the case update replies with code 1, it calls
 * createOrder with DIAGNOSIS, the returned record id, the member id and the chosen coupon, and
 * CreateOrderCallback handles that reply. Other codes and failures close the dialog and show an
 * upload-failed toast.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import android.widget.Toast;

import com.cn.galrivio.ehealth.bean.orderinfo.RecordId;
import com.cn.galrivio.ehealth.service.CreationManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class UploadRecordCallback extends ResponseCallbackImpl<RecordId> {
	final OrderCreateActivity activity;

	UploadRecordCallback(OrderCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailed(Throwable arg0, int arg1) {
		YmProgressLoading.close();
		Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(RecordId data) {
		RecordId recordBean = data;
		if (recordBean.getCode() == 1) {
			// The dialog stays open here; CreateOrderCallback closes it after the second request.
			CreationManager.createOrder(activity,
					OrderCreateActivity.DIAGNOSIS,
					recordBean.getRecord_id(),
					EHealthApplication.getInstance().getMember().member_id,
					activity.couponId,
					new CreateOrderCallback(activity));
		} else {
			YmProgressLoading.close();
			Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
		}
	}
}
