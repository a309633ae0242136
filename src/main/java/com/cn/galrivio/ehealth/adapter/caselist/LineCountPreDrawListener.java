package com.cn.galrivio.ehealth.adapter.caselist;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Measures its row once: the first draw pass stores the line count at the row's position in
 * lineCounts and hasMesureList, then the listener removes itself.
 */
final class LineCountPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  final CaseDetailsAdapter adapter;
  final TextView textView;
  final ImageView imageView;
  final int position;

  LineCountPreDrawListener(CaseDetailsAdapter adapter, final TextView contentTextView, final ImageView arrowImageView, final int position) {
    this.adapter = adapter;
    this.textView = contentTextView;
    this.imageView = arrowImageView;
    this.position = position;
  }

  @Override
  public final boolean onPreDraw() {
    textView.getViewTreeObserver().removeOnPreDrawListener(this);
    int lines = textView.getLineCount();
    while (adapter.lineCounts.size() <= position) adapter.lineCounts.add(Integer.valueOf(0));
    while (adapter.hasMesureList.size() <= position) adapter.hasMesureList.add(Integer.valueOf(0));
    adapter.lineCounts.set(position, Integer.valueOf(lines));
    adapter.hasMesureList.set(position, Integer.valueOf(1));
    // At 3 lines or under the arrow is hidden, since there is nothing to fold.
    if ( lines <= 3) {
      imageView.setVisibility(View.INVISIBLE);
      return true;
    }
    imageView.setVisibility(View.VISIBLE);
    // The collapse to 3 lines with an end ellipsis is applied once. The entry at this position is
    // then set to 0, so later passes do not fold it again.
    if (adapter.hasMesureList.get(this.position).intValue() == 1) {
      textView.setLines(3);
      textView.setEllipsize(TextUtils.TruncateAt.END);
      adapter.hasMesureList.remove(position);
      adapter.hasMesureList.add(position, 0);
    }
    return true;
  }
}
