package com.cn.galrivio.ehealth.adapter.caselist;

import android.view.MotionEvent;
import android.view.View;

/**
 * Used on the case row's horizontal image strip.
 */
final class TouchUpListener implements View.OnTouchListener {
  final CaseDetailsAdapter adapter;

  TouchUpListener(CaseDetailsAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    // Action 1 is ACTION_UP. Only that event is consumed; all others are left to the scroll view.
    return paramMotionEvent.getAction() == 1;
  }
}
