/*
 * Share callback for the invitation screen; the start and completion callbacks both have empty
 * bodies, so a share's result changes no state here.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

  final class  InvitationShareListener implements SocializeListeners.SnsPostListener{
	  final  InvitationFriendActivity activity;
	 InvitationShareListener(final InvitationFriendActivity invitationFriendActivity){
		 super();
		 this.activity=invitationFriendActivity;
	 }
@Override
public final void onComplete(final SHARE_MEDIA share_MEDIA, final int n, final SocializeEntity socializeEntity) {
}

  @Override
  public final void onStart() {
}

}
