/*
 * Supplies the face grid of the chat input bar: one cell per entry of
 * FaceConversionUtil.FACE_IMAGES, followed by a single delete cell.
 */
package com.cn.galrivio.ehealth.view.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cn.galrivio.ehealth.R;

/**
 * 表情面板：每个表情一格，最后一格是删除
 */
final class FaceAdapter extends BaseAdapter {
    private final Context context;

    FaceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The extra count is the delete cell at the last position.
        return FaceConversionUtil.FACE_IMAGES.length + 1;
    }

    @Override
    public Object getItem(int position) {
        // The delete cell, and any position past the face texts, yields null.
        return position < FaceConversionUtil.FACE_TEXTS.length ? FaceConversionUtil.FACE_TEXTS[position] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_face, parent, false);
        }
        ImageView faceView = (ImageView) convertView.findViewById(R.id.iv_face);
        // A reused cell has its image set again on every call, so a recycled view never keeps the
        // icon of another position.
        faceView.setImageResource(position < FaceConversionUtil.FACE_IMAGES.length
                ? FaceConversionUtil.FACE_IMAGES[position] : R.drawable.face_del_icon);
        return convertView;
    }
}
