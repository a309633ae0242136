/*
 * Supplies the read-only thumbnail cells for one course's record files inside a CaseDetailsAdapter
 * row. Image files (type 1) load through Glide at 80×80 from PictureUtil.UrlHead plus their path,
 * and video files (type 2) show a play icon; each of these gets its own touch listener. Files of
 * other types get a plain cell with no listener. MediaTouchListener times presses through
 * pressTime and reads courseType and context from here, so these fields are shared by every cell.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.RecordFile;
import com.cn.galrivio.ehealth.util.PictureUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：病例ImageviewGridView的适配器
 */
public class CaseImageviewGridViewAdapter extends BaseAdapter {
  /**
   * 上下文
   */
  Context context;
  /**
   * 显示的图片
   */
  List<RecordFile> files;
  /**
   * Rebuilt on each getView from every file of type 1, 3 or 4, in file order; positions holds each
   * entry's index in files.
   */
  List<String> urls = new ArrayList<>();
  List<Integer> positions = new ArrayList<>();
  int index = 0;
  /**
   * Time of the last finger-down on a video cell. MediaTouchListener sets and clears it, and one
   * value is shared by all cells.
   */
  long pressTime;

  int courseType;

  /**
   * ImageViewGridView的适配器
   *
   * @param context 上下文
   */
  public CaseImageviewGridViewAdapter(Context context, List<RecordFile> recordFiles, int courseType) {
    this.context = context;
    this.files = recordFiles;
    this.courseType = courseType;
  }

  @Override
  public int getCount() {
    // Caps the grid at 6 cells: null files give 0 and 0 to 6 files give their count. More than 6
    // files match neither branch and keep the starting value of 6.
    int count = 6;
    if (files == null) {
      count = 0;
    } else if (files.size() >= 0 && files.size() <= 6) {
      count = files.size();
    } else if (files.size() <= 6) {
      count = files.size();
    }
    return count;
  }

  @Override
  public Object getItem(int position) {
    return files.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_case_item, null);
    ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);

    // Example: file types [1, 2, 3] give urls for indexes 0 and 2 and positions [0, 2]; the type 2
    // video is left out.
    if (urls != null && urls.size() > 0) {
      urls.clear();
      positions.clear();
    }
    for (int i = 0; i < files.size(); i++) {
      if (files.get(i).getType() == 1) {//图片
        String imgUrl = PictureUtil.UrlHead + files.get(i).getUrl();
        urls.add(imgUrl);
        positions.add(i);
      } else if (files.get(i).getType() == 3) {
        urls.add(files.get(i).getUrl());
        positions.add(i);
      } else if (files.get(i).getType() == 4) {
        String videoUrl = files.get(i).getUrl();
        urls.add(videoUrl);
        positions.add(i);
      }
    }

    final RecordFile file = files.get(position);
    // Cells whose type is neither 1 nor 2 keep the layout's image and get no touch listener.
    if (file.getType() == 2) {//视频
      iv_img.setImageResource(R.mipmap.ic_vedio_play);
      iv_img.setOnTouchListener(new MediaTouchListener(this, file, position));
    } else if (file.getType() == 1) {//解析图片
      String imgUrl = PictureUtil.UrlHead + file.getUrl();
      Glide.with(context).load(imgUrl)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .placeholder(R.mipmap.iv_default_disease_course)
          .override(80, 80)
          .into(iv_img);
      iv_img.setOnTouchListener(new GridImageTouchListener(this, file, position));
    }
    return view;
  }
}
