/*
 * Opens MessageListActivity for a result on click, so the fragment's onActivityResult gets the
 * reply under MainAllFragment.REQUESTTOMESSAGELIST.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.message.MessageListActivity;

/**
 * 启动消息列表Activity
 */
final class OpenMessageListListener implements View.OnClickListener {
	
	final MainAllFragment fragment;

	OpenMessageListListener(MainAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent callIntent = new Intent(fragment.getActivity(), MessageListActivity.class);
		// The activity is started through the fragment rather than its activity, so the result is
		// routed back to this fragment.
		fragment.startActivityForResult(callIntent, MainAllFragment.REQUESTTOMESSAGELIST);
	}
}
