/*
 * Receives the result of the bind-phone request for BindOnPhoneActivity. On code 1 it either
 * stores the returned user and opens MainActivity or reports RESULT_OK, depending on the
 * activity's tag, and then finishes the screen. On any other code it shows the server message as a
 * toast. The progress dialog is closed on failure and after every success callback.
 */
package com.cn.galrivio.ehealth.activity.bindaccount;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.bean.UserInfo;
import com.cn.galrivio.ehealth.bean.UserInfoResult;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class BindPhoneResponseCallback extends ResponseCallbackImpl<UserInfoResult>
{
  final BindOnPhoneActivity activity;

  BindPhoneResponseCallback(BindOnPhoneActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  public final void onFailed(Throwable paramThrowable, int paramInt)
  {
    // Failure only closes the progress dialog; no message is shown and the screen stays open.
    YmProgressLoading.close();
  }

  @Override
  public final void onSuccess(UserInfoResult paramObject)
  {
    UserInfoResult localUserInfoResult = paramObject;
    if (localUserInfoResult.getCode() == 1)
    {
      // Tag 1 stores the user, login flag and member before opening MainActivity. Tag 2 only
      // returns RESULT_OK to the caller. Both, and any other tag, finish this screen.
      if (this.activity.tag == 1)
      {
        UserInfo localUserInfo = localUserInfoResult.getMember();
        // The Member set on the application is built from the same UserInfo that is saved to
        // preferences.
        Member localMember = MethodUtil.getMemberData(localUserInfo);
        SPUtil.saveUser(localUserInfo);
        SPUtil.saveLogin(1);
        EHealthApplication.getInstance().setMember(localMember);
        Intent localIntent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(localIntent);
      }
      else if (this.activity.tag == 2)
        this.activity.setResult(Activity.RESULT_OK);
      this.activity.finish();
    }
    else
    {
      // Any code other than 1 leaves the screen open and shows getMsg() as a short toast.
      Toast.makeText(this.activity, localUserInfoResult.getMsg(), Toast.LENGTH_SHORT).show();
    }
    YmProgressLoading.close();
  }
}
