/*
 * Closes the profile screen after hiding the soft keyboard. When the screen was entered with
 * entryTag 1, it first starts MainActivity, so closing lands there.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cn.galrivio.ehealth.activity.MainActivity;

final class PersionCloseClickListener
  implements View.OnClickListener
{
  final MyPersionActivity activity;

  PersionCloseClickListener(MyPersionActivity paramMyPersionActivity)
  {
    this.activity = paramMyPersionActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (this.activity.entryTag == 1)
    {
      Intent localIntent = new Intent(this.activity, MainActivity.class);
      this.activity.startActivity(localIntent);
    }
    ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(paramView.getWindowToken(), 0);
    this.activity.finish();
  }
}
