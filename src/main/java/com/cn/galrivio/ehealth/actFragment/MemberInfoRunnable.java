package com.cn.galrivio.ehealth.actFragment;

/**
 * Shows the fragment's current member (name and avatar) on the UI thread.
 */
final class MemberInfoRunnable implements Runnable {

	final MainUserInfoFragment mainUserInfoFragment;

	MemberInfoRunnable(MainUserInfoFragment mainUserInfoFragment) {
		this.mainUserInfoFragment = mainUserInfoFragment;
	}

	@Override
	public final void run() {
		if (mainUserInfoFragment.member != null) {
			mainUserInfoFragment.showMemberInfo();
		}
	}
}
