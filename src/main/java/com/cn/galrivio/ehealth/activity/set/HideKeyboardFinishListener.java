/*
 * Closes the sick-record screen, hiding the soft keyboard first with the clicked view's window
 * token.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardFinishListener
  implements View.OnClickListener
{
  final MySickActivity activity;

  HideKeyboardFinishListener(MySickActivity paramMySickActivity)
  {
    this.activity = paramMySickActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(paramView.getWindowToken(), 0);
    this.activity.finish();
  }
}
