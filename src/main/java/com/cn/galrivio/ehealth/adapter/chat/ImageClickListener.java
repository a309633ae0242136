/*
 * Click handler for an image message that opens the picture browser on that one image. It empties
 * the adapter's shared msgIds and positions lists, then adds a single entry with the row position.
 * The entry is the local path with a file:/ prefix when that file exists on disk, otherwise the
 * body's remote URL, so the browser can load from either source. The browser opens at index 0 of
 * msgIds.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.view.View;

import com.cn.galrivio.ehealth.util.PictureUtil;
import com.easemob.chat.ImageMessageBody;

import java.io.File;

class ImageClickListener implements View.OnClickListener {

    private final String path;
    private final ImageMessageBody body;
    private final int position;
    private final ChatMessageAdapter adapter;
    ImageClickListener(ChatMessageAdapter adapter, String path, int position, ImageMessageBody body){
        this.adapter=adapter;
        this.path=path;
        this.position=position;
        this.body=body;
    }

    public void onClick(View v) {
        adapter.msgIds.clear();
        adapter.positions.clear();
        File file = new File(path);
        if (file.exists()) {
            String msgId = "file:/"+path;
            if(!adapter.msgIds.contains(msgId)){
                adapter.msgIds .add(msgId);
                adapter.positions.add(position);
            }
        }else {
            String msgId=body.getRemoteUrl();
            if(!adapter.msgIds.contains(msgId)){
                adapter.msgIds .add(msgId);
                adapter.positions.add(position);
            }
        }
// 第一次进来，传人所有图片及位置
        PictureUtil.imageBrower(adapter.activity, 0, adapter.msgIds);
    }
}
