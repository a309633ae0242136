/*
 * Runnable that shows the given object's toString() as a toast on BindOnPhoneActivity; a null
 * message throws a NullPointerException when it runs.
 */
package com.cn.galrivio.ehealth.activity.bindaccount;

import com.cn.galrivio.ehealth.util.MethodUtil;

final class BindPhoneToastTask
  implements Runnable
{
  final BindOnPhoneActivity activity;
  final Object message;

  BindPhoneToastTask(BindOnPhoneActivity paramActivity, Object paramObject)
  {
    this.activity = paramActivity;
    this.message = paramObject;
  }

  @Override
  public final void run()
  {
    MethodUtil.showToast(this.activity, this.message.toString());
  }
}
