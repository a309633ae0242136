package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

final class PersionEditClickListener
  implements View.OnClickListener
{
  final MyPersionActivity activity;

  PersionEditClickListener(MyPersionActivity paramMyPersionActivity)
  {
    this.activity = paramMyPersionActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Enters edit mode: controlImg goes GONE, the gender rows become clickable and Save
    // becomes VISIBLE. phoneEText is left as it was.
    this.activity.controlImg.setVisibility(View.GONE);
    this.activity.boyLayout.setOnClickListener(this.activity.genderClickListener);
    this.activity.girlLayout.setOnClickListener(this.activity.genderClickListener);
    this.activity.nickNameEText.setEnabled(true);
    this.activity.IDCEText.setEnabled(true);
    this.activity.placeEText.setEnabled(true);
    this.activity.wechatEText.setEnabled(true);
    this.activity.mailEText.setEnabled(true);
    this.activity.saveBtn.setVisibility(View.VISIBLE);
  }
}
