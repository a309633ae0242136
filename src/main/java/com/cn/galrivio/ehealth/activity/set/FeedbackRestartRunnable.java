/*
 * Runs after feedback work to return to StartActivity with a JUMPTAG extra of 9, finish the
 * feedback screen and close the YmProgressLoading indicator.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;

import com.cn.galrivio.ehealth.activity.StartActivity;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class FeedbackRestartRunnable
  implements Runnable
{
  final FeedbackActivity activity;

  FeedbackRestartRunnable(FeedbackActivity paramFeedbackActivity)
  {
    this.activity = paramFeedbackActivity;
  }

  @Override
  public final void run()
  {
    Intent localIntent = new Intent(this.activity, StartActivity.class);
    localIntent.putExtra("JUMPTAG", 9);
    this.activity.startActivity(localIntent);
    this.activity.finish();
    YmProgressLoading.close();
  }
}
