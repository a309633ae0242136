/*
 * Applies a successful profile update on the UI thread. It builds a Member from the response's
 * "member" object and stores it on both the fragment and the application. It then redraws the
 * profile and cleans the uploaded picture entry out of photoParams.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

import java.util.Map;

/**
 个人信息更新成功执行线程
 */
final class MemberUpdateRunnable implements Runnable {

	final MainUserInfoFragment mainUserInfoFragment;
	final Object responseData;

	MemberUpdateRunnable(MainUserInfoFragment mainUserInfoFragment, Object responseData) {
		this.mainUserInfoFragment = mainUserInfoFragment;
		this.responseData = responseData;
	}

	@Override
	public final void run() {

		JSONObject jsonObject = (JSONObject) responseData;
		// optJSONObject returns null when "member" is absent, and that null goes to the Member
		// constructor.
		JSONObject memberJSON = jsonObject.optJSONObject("member");
		mainUserInfoFragment.member = new Member(memberJSON);
		((EHealthApplication) mainUserInfoFragment.getActivity().getApplication()).setMember(mainUserInfoFragment.member);
		mainUserInfoFragment.showMemberInfo();
		@SuppressWarnings("unchecked")
		Map<String, String> result = MethodUtil.deleteFileOfUploadPicture(mainUserInfoFragment.photoParams, "content");
		// photoParams is replaced by the map that deleteFileOfUploadPicture returns, with
		// "content" as the key it works on.
		mainUserInfoFragment.photoParams = result;
	}
}
