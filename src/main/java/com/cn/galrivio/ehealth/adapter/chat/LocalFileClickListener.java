/*
 * Click handler that opens the picture browser on one file. It clears the adapter's shared msgIds
 * and positions lists, then records the row position together with the path. The path gets a
 * file:/ prefix when the file exists locally and is added unchanged when it does not. The browser
 * opens at index 0.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.view.View;

import com.cn.galrivio.ehealth.util.PictureUtil;

import java.io.File;

class LocalFileClickListener implements View.OnClickListener{
    private final int position;
    private final String path;
    private final ChatMessageAdapter adapter;
    LocalFileClickListener(ChatMessageAdapter adapter,String path,int position){
        this.adapter=adapter;
        this.path=path;
        this.position=position;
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
            if(!adapter.msgIds.contains(path)){
                adapter.msgIds .add(path);
                adapter.positions.add(position);
            }
        }
// 第一次进来，传人所有图片及位置
        PictureUtil.imageBrower(adapter.activity, 0, adapter.msgIds);
    }
}
