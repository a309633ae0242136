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
    // saveMemberInfo runs only when validateInput returns true for the activity's resources.
    if (MyPersionActivity.validateInput(this.activity, this.activity.getResources()))
      MyPersionActivity.saveMemberInfo(this.activity);
  }
}
