/*
 * Shows a failure by closing the shared progress dialog and then toasting the message text, so the
 * message object must not be null.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class SickFailureRunnable
  implements Runnable
{
  final MySickActivity activity;
  final Object msg;

  SickFailureRunnable(MySickActivity paramMySickActivity, Object paramObject)
  {
    this.activity = paramMySickActivity;
    this.msg = paramObject;
  }

  @Override
  public final void run()
  {
    ProgressDialog.cancel();
    MethodUtil.showToast(this.activity, this.msg.toString());
  }
}
