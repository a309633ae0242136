/*
 * Sends a logged-out user from the follow list's login button to StartActivity with JUMPTAG set to
 * 1. The follow screen is not finished.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.StartActivity;

final class FollowLoginClickListener implements View.OnClickListener
{
  final FollowLoadFailedRunnable parent;

  FollowLoginClickListener(FollowLoadFailedRunnable paramFollowLoadFailedRunnable)
  {
    this.parent = paramFollowLoadFailedRunnable;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The activity is reached through the FollowLoadFailedRunnable that created this listener.
    Intent localIntent = new Intent(this.parent.activity, StartActivity.class);
    localIntent.putExtra("JUMPTAG", 1);
    this.parent.activity.startActivity(localIntent);
  }
}
