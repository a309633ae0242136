/*
 * Reports the result of removing a social platform authorization with a toast naming the platform.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

final class UnbindShareListener
  implements SocializeListeners.SocializeClientListener
{
  final SetActivity activity;
  final SHARE_MEDIA media;

  UnbindShareListener(SetActivity paramSetActivity, SHARE_MEDIA paramSHARE_MEDIA)
  {
    this.activity = paramSetActivity;
    this.media = paramSHARE_MEDIA;
  }

  @Override
  public final void onComplete(int paramInt, SocializeEntity paramSocializeEntity)
  {
    String str1 = "解除" + this.media.toString() + "平台授权成功";
    // Any code other than 200 switches to the failure text and appends the code, e.g. 500 shows it
    // in brackets.
    if (paramInt != 200)
      str1 = "解除" + this.media.toString() + "平台授权失败[" + paramInt + "]";
    Toast.makeText(this.activity, str1, Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onStart()
  {
  }
}
