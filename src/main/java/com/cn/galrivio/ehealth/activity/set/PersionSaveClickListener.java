package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

final class PersionSaveClickListener
  implements View.OnClickListener
{
  final MyPersionActivity activity;

  PersionSaveClickListener(MyPersionActivity paramMyPersionActivity)
  {
    this.activity = paramMyPersionActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // access$3700 runs only when access$2300 returns true for the activity's resources.
    if (MyPersionActivity.access$2300(this.activity, this.activity.getResources()))
      MyPersionActivity.access$3700(this.activity);
  }
}
