/*
 * SDK callback that only tracks completion for a row, through runnables posted to the UI thread.
 * Success hides the progress bar and redraws the list, error only hides the bar, and progress
 * events are ignored.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import com.easemob.EMCallBack;

class ProgressHideCallback implements EMCallBack {
    final ChatMessageAdapter adapter;
    final ChatMessageAdapter.ViewHolder holder;
    ProgressHideCallback(ChatMessageAdapter adapter,ChatMessageAdapter.ViewHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onSuccess() {
        adapter.activity.runOnUiThread(new HideAndRefreshRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, String message) {
        adapter.activity.runOnUiThread(new HideViewRunnable(this));

    }
}
