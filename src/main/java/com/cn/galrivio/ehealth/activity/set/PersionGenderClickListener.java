package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

final class PersionGenderClickListener
  implements View.OnClickListener
{
  final MyPersionActivity activity;

  PersionGenderClickListener(MyPersionActivity paramMyPersionActivity)
  {
    this.activity = paramMyPersionActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Only the view with id 2131165445 sets isMale; any other clicked view counts as not male. The
    // two images always get opposite drawables of the pair.
    this.activity.isMale = paramView.getId() == 2131165445;
    this.activity.boyImgView.setBackgroundResource(paramView.getId() == 2131165445 ? 2130837932 : 2130837931);
    this.activity.girlImgView.setBackgroundResource(paramView.getId() != 2131165445 ? 2130837932 : 2130837931);
  }
}
