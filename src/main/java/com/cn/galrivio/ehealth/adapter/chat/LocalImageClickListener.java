/*
 * Opens one image in the picture browser. The adapter's shared msgIds and positions lists are
 * emptied, then one entry is added with the clicked row's position: file:/ plus the path if the
 * file exists, or the bare path otherwise. msgIds and positions stay parallel, one index each, and
 * PictureUtil.imageBrower starts at index 0.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.view.View;

import com.cn.galrivio.ehealth.util.PictureUtil;

import java.io.File;

/**
 * 查看本地图片
 */
class LocalImageClickListener implements View.OnClickListener{
    private final ChatMessageAdapter adapter;
    private final String path;
    private final int position;
    LocalImageClickListener(ChatMessageAdapter adapter,String path,int position){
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
