/*
 * Tells a short tap from a long press on a video cell of CaseImageviewGridViewAdapter. Finger-down
 * stores the time in the adapter's shared pressTime. On lift, a hold of 1000 ms or more opens the
 * delete confirmation unless the course type is 11, and a shorter hold opens VedioPlayActivity
 * with the full video URL. Every event is consumed.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.caselist.VedioPlayActivity;
import com.cn.galrivio.ehealth.bean.RecordFile;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.cn.galrivio.ehealth.view.dialog.AffirmDialog;

final class MediaTouchListener implements View.OnTouchListener {
  final CaseImageviewGridViewAdapter adapter;
  final RecordFile file;
  final int position;

  MediaTouchListener(CaseImageviewGridViewAdapter adapter, RecordFile r, int p) {
    this.adapter = adapter;
    this.file = r;
    this.position = p;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    switch (paramMotionEvent.getAction()) {
    case MotionEvent.ACTION_DOWN: {
      adapter.pressTime = System.currentTimeMillis();
      break;
    }
    // Example: down at 5000 ms and lift at 6200 ms gives 1200 ≥ 1000, so the delete path runs; a
    // lift at 5400 ms gives 400, so the play path runs.
    case MotionEvent.ACTION_UP: {
      // long press asks to delete, short press plays the video
      if (System.currentTimeMillis() - adapter.pressTime >= 1000L) {
        if (adapter.courseType != 11) {
          AffirmDialog.showAdmissibilityDialog(adapter.context, "确定删除？", new DeleteConfirmListener(this));
        }
      } else if (System.currentTimeMillis() - adapter.pressTime < 1000L) {
        Intent intent = new Intent(adapter.context, VedioPlayActivity.class);
        String url = PictureUtil.UrlHead + this.file.getUrl();
        intent.putExtra("VEDIOURL", url);
        adapter.context.startActivity(intent);
      }

      // Cleared after each lift; a lift with no recorded down then measures from 0 and takes the
      // long-press path.
      adapter.pressTime = 0L;
      break;
    }
    }
    return true;
  }
}
