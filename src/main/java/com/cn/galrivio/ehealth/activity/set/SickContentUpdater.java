/*
 * Sends edited record content: with a message it fills the activity's shared uploadParams map with
 * a single content entry and calls changePicture for the current medical history; with no message
 * it only closes the progress dialog.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

import java.util.HashMap;

final class SickContentUpdater
  implements Runnable
{
  final MySickActivity activity;
  final Object message;

  SickContentUpdater(MySickActivity paramMySickActivity, Object paramObject)
  {
    this.activity = paramMySickActivity;
    this.message = paramObject;
  }

  @Override
  public final void run()
  {
    if (this.message != null)
    {
      // The map is reused across calls, so clearing it drops entries left from earlier uploads.
      if (this.activity.uploadParams == null)
        this.activity.uploadParams = new HashMap<>();
      else
        this.activity.uploadParams.clear();
      this.activity.uploadParams.put("content", this.message.toString());
      MySickActivity.changePicture(this.activity, this.activity.medicalHistory.id, null, -1, this.activity.uploadParams);
      return;
    }
    ProgressDialog.cancel();
  }
}
