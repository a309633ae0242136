/*
 * Completes a successful profile save. It shows a success toast, returns the form to read-only
 * mode, copies the field texts into member, stores member through SPUtil and in the application,
 * and refreshes the age field. When entryTag is 1 it also sets result 10 and closes the screen.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;

final class PersionSaveSuccessRunnable
  implements Runnable
{
  final MyPersionActivity activity;

  PersionSaveSuccessRunnable(MyPersionActivity paramMyPersionActivity)
  {
    this.activity = paramMyPersionActivity;
  }

  @Override
  public final void run()
  {
    MethodUtil.showToast(this.activity, this.activity.getResources().getString(R.string.persion_save_success));
    this.activity.controlImg.setVisibility(View.VISIBLE);
    this.activity.boyLayout.setOnClickListener(null);
    this.activity.girlLayout.setOnClickListener(null);
    this.activity.nickNameEText.setEnabled(false);
    // Edit mode leaves phoneEText as it was, but this step disables it as well.
    this.activity.phoneEText.setEnabled(false);
    this.activity.IDCEText.setEnabled(false);
    this.activity.placeEText.setEnabled(false);
    this.activity.wechatEText.setEnabled(false);
    this.activity.mailEText.setEnabled(false);
    this.activity.saveBtn.setVisibility(View.GONE);
    this.activity.member.setTruename(this.activity.nickNameEText.getText().toString().trim());
    this.activity.member.setPhone(this.activity.phoneEText.getText().toString().trim());
    this.activity.member.setIdcard(this.activity.IDCEText.getText().toString().trim());
    this.activity.member.setAddress(this.activity.placeEText.getText().toString().trim());
    // WeChat and email are stored untrimmed, unlike the four fields above.
    this.activity.member.setWe_wechat(this.activity.wechatEText.getText().toString());
    this.activity.member.setEmail(this.activity.mailEText.getText().toString());
    // isMale maps to 1; anything else maps to 2.
    this.activity.member.setSex(this.activity.isMale ? 1 : 2);
    SPUtil.saveUser(MethodUtil.getUserInfoData(this.activity.member));
    ((EHealthApplication)this.activity.getApplication()).setMember(this.activity.member);
    // Age is shown from member.brithday, which this method does not change.
    this.activity.ageEText.setText(this.activity.member.brithday);
    if (this.activity.entryTag == 1)
    {
      this.activity.setResult(10);
      this.activity.finish();
    }
  }
}
