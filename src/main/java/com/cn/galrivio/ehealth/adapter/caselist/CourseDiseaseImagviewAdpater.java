/*
 * Supplies the editable grid of record files on the course screen, where each file type gets its
 * own cell and touch listener. Type 0 is an add-file slot, hidden for course type 11; type 1 is an
 * image from PictureUtil.UrlHead plus its path; types 3 and 4 load straight from their URL; types
 * 2 and 5 show a play icon. The listeners share this adapter's touch times, timer, timerWhat and
 * currentFile, and ImageTimerTask later posts currentFile and timerWhat to handler. When there are
 * more than 6 files, getView also sends message 10011 to the caller's callback handler.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：病历ImageviewGridView的适配器
 *
 */
public class CourseDiseaseImagviewAdpater extends BaseAdapter {

  /**
   * 上下文
   */
  Context context;
  int pageIndex = 0;
  /**
   * 显示的图片
   */
  List<RecordFile> files;
  List<String> urls = new ArrayList();
  List<Integer> positions = new ArrayList();
  int position;
  int courseType;
  /**
   * Time of the last touch; resetLastTouchTime clears it to 0.
   */
  long lastTouchTime = 0L;
  long touchTime;
  /**
   * Timer and task that post to handler later; ImageTimerTask reads currentFile and timerWhat only
   * when it fires.
   */
  Timer timer = null;
  ImageTimerTask timerTask = null;
  int timerWhat = 0;
  RecordFile currentFile;
  Handler handler = new CourseImageDeleteHandler(this);
  /**
   * Handler supplied by the caller; when it is null, the 10011 message is not sent.
   */
  Handler callback;

  /**
   * ImageViewGridView的适配器
   *
   * @param context 上下文
   */
  public CourseDiseaseImagviewAdpater(Context context, List<RecordFile> recordFiles,
      Handler callback, int courseType) {
    this.context = context;
    this.files = recordFiles;
    this.callback = callback;
    this.courseType = courseType;
  }

  /**
   * Clears lastTouchTime and returns the new value, 0.
   */
  static long resetLastTouchTime(CourseDiseaseImagviewAdpater adapter) {
    adapter.lastTouchTime = 0L;
    return 0L;
  }

  /**
   * 手指松开或弹出删除框后重置触屏状态
   */
  void resetTouchState() {
    resetLastTouchTime(this);
  }

  /**
   * Last index of the files, reduced by the number of type 3 files.
   */
  static int getLastIndexWithoutType3(CourseDiseaseImagviewAdpater adapter) {
    // Starts at the last index and subtracts one for each type 3 file. Example: types [1, 3, 3, 1,
    // 0] give 4 − 2 = 2; an empty list gives −1.
    int count = adapter.files.size() - 1;
    for (int i = 0; i < adapter.files.size(); i++) {
      if (adapter.files.get(i).getType() == 3) {
        count--;
      }
    }
    return count;
  }

  @Override
  public int getCount() {
    // At most 6 cells: null gives 0 and up to 6 files give their count. More than 6 files keep the
    // starting value of 6, so files past index 5 get no cell.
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
  public Object getItem(int i) {
    return files.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int hot, View convertView, ViewGroup parent) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_case_item, null);
    ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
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
    final RecordFile file = files.get(hot);

    if (file.getType() == 2) {
      iv_img.setImageResource(R.mipmap.ic_vedio_play);
      iv_img.setOnTouchListener(new CourseVideoTouchListener(this, hot, file));
    } else if (file.getType() == 1) {
      String imgUrl = PictureUtil.UrlHead + file.getUrl();
      Glide.with(context).load(imgUrl)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .placeholder(R.mipmap.iv_default_disease_course)
          .fitCenter()
          .into(iv_img);
      iv_img.setOnTouchListener(new CourseImageTouchListener(this, hot, file));
    } else if (file.getType() == 0) {
      // Course type 11 hides the add slot with INVISIBLE, so its cell still takes up space in the
      // grid.
      if (courseType != 11) {
        iv_img.setImageResource(R.mipmap.upload_pic);
        iv_img.setOnClickListener(new CourseImageAddClickListener(this));
      } else {
        iv_img.setVisibility(View.INVISIBLE);
      }
    } else if (file.getType() == 3) {
      // Type 3 loads without a diskCacheStrategy call, unlike types 1 and 4, so Glide's default
      // disk caching applies.
      Glide.with(context)
          .load(file.getUrl())
          .placeholder(R.mipmap.iv_default_disease_course)
          .fitCenter()
          .into(iv_img);
      iv_img.setOnTouchListener(new CourseMediaTouchListener(this, hot, file));
    } else if (file.getType() == 4) {
      Glide.with(context).load(file.getUrl())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .placeholder(R.mipmap.iv_default_disease_course)
          .fitCenter()
          .into(iv_img);
      iv_img.setOnTouchListener(new CourseSecondMediaTouchListener(this, hot, file));
    } else if (file.getType() == 5) {
      iv_img.setImageResource(R.mipmap.ic_vedio_play);
      iv_img.setOnTouchListener(new CourseRawVideoTouchListener(this, hot, file));
    }
    // Sent on every getView call while there are more than 6 files, so the callback can receive it
    // several times in one layout pass.
    if (files.size() > 6 && callback != null) {
      callback.sendEmptyMessage(10011);
    }
    return view;
  }

  /**
   * Runs on the Timer's background thread and passes the work to handler as a Message, so the
   * follow-up runs on the handler's thread.
   */
  public static class ImageTimerTask extends TimerTask {
    final CourseDiseaseImagviewAdpater adapter;

    public ImageTimerTask(CourseDiseaseImagviewAdpater paramCourseDiseaseImagviewAdpater) {
      adapter = paramCourseDiseaseImagviewAdpater;
    }

    @Override
    public void run() {
      // currentFile and timerWhat are read when the task runs, not when it was scheduled; the same
      // code goes into both what and arg1.
      Message localMessage = new Message();
      localMessage.obj = adapter.currentFile;
      localMessage.what = adapter.timerWhat;
      localMessage.arg1 = adapter.timerWhat;
      adapter.handler.sendMessage(localMessage);
    }
  }
}
