/*
 * Runs on the UI thread after chat login succeeds: closes the loading indicator, then opens the
 * chat history screen.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;

import com.cn.galrivio.ehealth.activity.chat.ChatHistoryActivity;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class ChatHistoryRunnable implements Runnable {
  final MainUserInfoFragment mainUserInfoFragment;

  ChatHistoryRunnable(MainUserInfoFragment mainUserInfoFragment) {
    this.mainUserInfoFragment = mainUserInfoFragment;
  }

  @Override public final void run() {
    // Closes the indicator only while the activity is still alive; the history screen is started
    // either way.
    if (!mainUserInfoFragment.getActivity().isFinishing()) {
      YmProgressLoading.close();
    }

    Intent intent = new Intent(mainUserInfoFragment.getActivity(), ChatHistoryActivity.class);

    mainUserInfoFragment.startActivity(intent);
  }
}
