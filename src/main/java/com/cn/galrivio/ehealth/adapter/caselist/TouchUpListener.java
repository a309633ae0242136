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
    // Only ACTION_UP is consumed; all other events are left to the scroll view.
    return paramMotionEvent.getAction() == MotionEvent.ACTION_UP;
  }
}
