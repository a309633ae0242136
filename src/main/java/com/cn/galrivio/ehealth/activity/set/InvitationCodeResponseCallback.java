/*
 * Receives the invite code result for InvitationFriendActivity. Both outcomes close the loading
 * indicator. On success the code is always stored in inviteCodeValue, but it is shown in the
 * inviteCode view and shared through shareInviteCode only when it is non-null.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.bean.InviteCode;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class  InvitationCodeResponseCallback extends ResponseCallbackImpl<InviteCode>{
	final InvitationFriendActivity activity;
	InvitationCodeResponseCallback(final InvitationFriendActivity invitationFriendActivity){
		super();
		this.activity=invitationFriendActivity;
	}
@Override
public final void onFailed(final Throwable t, final int n) {
    YmProgressLoading.close();
}

@Override
public final void onSuccess(final InviteCode result) {
    final InviteCode inviteCode = result;
    YmProgressLoading.close();
    this.activity.inviteCodeValue = inviteCode.getInviteCode();
    if (this.activity.inviteCodeValue != null) {
        this.activity.inviteCode.setText(this.activity.inviteCodeValue);
        this.activity.shareInviteCode();
    }
}
}
