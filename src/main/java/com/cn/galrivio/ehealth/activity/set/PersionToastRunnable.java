/*
 * Shows the given object's text as a toast. The object must not be null, since toString is called
 * on it directly.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.util.MethodUtil;

final class PersionToastRunnable
  implements Runnable
{
  final MyPersionActivity activity;
  final Object data;

  PersionToastRunnable(MyPersionActivity paramMyPersionActivity, Object paramObject)
  {
    this.activity = paramMyPersionActivity;
    this.data = paramObject;
  }

  @Override
  public final void run()
  {
    MethodUtil.showToast(this.activity, this.data.toString());
  }
}
