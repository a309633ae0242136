/*
 * Decodes a chat image thumbnail off the UI thread and puts it into a row's ImageView.
 * doInBackground chooses a source: the thumbnail file if it exists, otherwise the remoteDir path
 * for outgoing messages, otherwise nothing. Each decode passes 160 by 160 to decodeScaleImage.
 * onPostExecute shows the bitmap and caches it under the thumbnail path. With no bitmap, a message
 * with status FAIL gets FetchMessageRunnable started on a new thread, but only while the network
 * is connected.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.cn.galrivio.ehealth.request.NetworkUtils;
import com.cn.galrivio.ehealth.util.chat.EaseImageCache;
import com.cn.galrivio.ehealth.util.chat.EaseImageUtils;
import com.easemob.chat.EMMessage;

import java.io.File;

/**
 * 图片下载异步处理器
 */
class LoadImageTask extends AsyncTask<Object, Void, Object> {


    LoadImageTask(ChatMessageAdapter adapter,String thumbnailPath,EMMessage message, String remoteDir, ImageView imageView) {
        this.adapter=adapter;
        this.thumbnailPath=thumbnailPath;
        this.message=message;
        this.remoteDir=remoteDir;
        this.imageView=imageView;
    }
    @Override
    protected Object doInBackground(Object... args) {
        File file = new File(thumbnailPath);
        if (file.exists()) {
            return EaseImageUtils.decodeScaleImage(thumbnailPath, 160, 160);
        } else if (message.direct == EMMessage.Direct.SEND) {
            return EaseImageUtils.decodeScaleImage(remoteDir, 160, 160);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object image) {
        if (image != null && image instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) image);
            EaseImageCache.getInstance().put(thumbnailPath, (Bitmap) image);
        } else {
            if (message.status == EMMessage.Status.FAIL) {
                if (NetworkUtils.isConnected()) {
                    new Thread(new FetchMessageRunnable(this)).start();
                }
            }

        }
    }
    private  final ImageView imageView;
    /**
     * Package-visible so that FetchMessageRunnable can read it.
     */
    final EMMessage message;
    private  final String remoteDir;
    private  final  String thumbnailPath;
    private  final ChatMessageAdapter adapter;
}
