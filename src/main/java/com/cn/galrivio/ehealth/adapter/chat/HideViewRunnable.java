/*
 * Posted by ProgressHideCallback.onError: hides the progress bar without redrawing the list,
 * unlike the success path.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.view.View;

class HideViewRunnable implements  Runnable{

    final  ProgressHideCallback callback;

    HideViewRunnable(ProgressHideCallback callback){
        this.callback=callback;
    }
    public void run() {
        callback.holder.progressBar.setVisibility(View.INVISIBLE);
    }
}
