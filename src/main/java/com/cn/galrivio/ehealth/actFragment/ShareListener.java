/*
 * Receives share start and completion events for ShareFragment; neither callback acts on them.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

final class ShareListener implements SocializeListeners.SnsPostListener {

	final ShareFragment shareFragment;

	ShareListener(ShareFragment shareFragment) {
		this.shareFragment = shareFragment;
	}

	@Override
	public final void onStart() {

	}

	@Override
	public final void onComplete(SHARE_MEDIA share_media, int code, SocializeEntity entity) {

	}
}
