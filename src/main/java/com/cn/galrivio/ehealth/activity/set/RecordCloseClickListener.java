/*
 * Closes the records screen, first hiding the soft keyboard with the tapped view's window token so
 * the keyboard does not stay up after finish.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class RecordCloseClickListener
  implements View.OnClickListener
{
  final MyRecordActivity activity;

  RecordCloseClickListener(MyRecordActivity paramMyRecordActivity)
  {
    this.activity = paramMyRecordActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(paramView.getWindowToken(), 0);
    this.activity.finish();
  }
}
