/*
 * Back button of the invitation screen: finishes the activity without hiding the soft keyboard.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

final class InvitationFriendBackClickListener implements View.OnClickListener {
	final InvitationFriendActivity activity;
	InvitationFriendBackClickListener(final InvitationFriendActivity invitationFriendActivity){
		super();
		this.activity=invitationFriendActivity;
	}
@Override
public final void onClick(final View view) {
    this.activity.finish();
}
}
