package com.cn.galrivio.ehealth.adapter.caselist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;

/**
 * The toggle uses the row's own displayed line limit. Rows of 3 or fewer measured lines ignore clicks.
 */
final class ExpandToggleListener implements View.OnClickListener {
  final CaseDetailsAdapter adapter;
  final int position;
  final ImageView arrowView;
  final TextView contentView;

  ExpandToggleListener(CaseDetailsAdapter adapter, int p, ImageView iv, TextView tv) {
    this.adapter = adapter;
    this.position = p;
    this.arrowView = iv;
    this.contentView = tv;
  }

  @Override
  public final void onClick(View param1View) {
    // When the row is folded to 3 lines, the click shows every measured line and clears the flag.
    // Otherwise, the click folds back to 3 lines with an end ellipsis.
    if (this.contentView.getMaxLines() <= 3) {
      if (adapter.lineCounts.get(position).intValue() > 3) {
        this.arrowView.setImageResource(R.mipmap.ic_black_arrow_down);
        adapter.expanded = false;
        this.contentView.setLines(adapter.lineCounts.get(position).intValue());
        this.contentView.setEllipsize(null);
      }
      return;
    }
    if (adapter.lineCounts.get(position).intValue() > 3) {
      this.arrowView.setImageResource(R.mipmap.ic_black_arrow_up);
      adapter.expanded = true;
      this.contentView.setLines(3);
      this.contentView.setEllipsize(TextUtils.TruncateAt.END);
    }
  }
}
