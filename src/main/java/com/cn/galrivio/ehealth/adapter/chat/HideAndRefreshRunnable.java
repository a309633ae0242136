/*
 * UI-thread step posted by ProgressHideCallback.onSuccess: hides the row's progress bar but keeps
 * its space, then redraws the whole list.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.view.View;

class HideAndRefreshRunnable implements Runnable{
    private final ProgressHideCallback callback;

    HideAndRefreshRunnable(ProgressHideCallback callback){
        this.callback=callback;
    }
    public void run() {
        callback.holder.progressBar.setVisibility(View.INVISIBLE);
        callback.adapter.notifyDataSetChanged();
    }
}
