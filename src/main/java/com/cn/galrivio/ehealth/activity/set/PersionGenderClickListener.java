package com.cn.galrivio.ehealth.activity.set;

import android.view.View;
import com.cn.galrivio.ehealth.R;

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
    // Only the view with id R.id.boyLayout sets isMale; any other clicked view counts as not male. The
    // two images always get opposite drawables of the pair.
    this.activity.isMale = paramView.getId() == R.id.boyLayout;
    this.activity.boyImgView.setBackgroundResource(paramView.getId() == R.id.boyLayout ? R.drawable.persion_sex_right : R.drawable.persion_sex_bg);
    this.activity.girlImgView.setBackgroundResource(paramView.getId() != R.id.boyLayout ? R.drawable.persion_sex_right : R.drawable.persion_sex_bg);
  }
}
