/*
 * Ends a follow-list load that brought nothing. It completes the load-more view, toasts the given
 * message or a fallback, and when the user is not logged in adds a view with a login button to the
 * list's parent.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;

final class FollowLoadFailedRunnable implements Runnable
{
  final MyFollowActivity activity;
  final Object data;

  FollowLoadFailedRunnable(MyFollowActivity paramMyFollowActivity, Object paramObject)
  {
    this.activity = paramMyFollowActivity;
    this.data = paramObject;
  }

  @Override
  public final void run()
  {
    String localString = null;
    try
    {
      localString = this.data.toString();
      // An empty message picks a fallback. With doctors empty it is list_no_data; after, say,
      // three doctors were loaded it is list_no_more.
      if (localString.length() == 0)
        localString = this.activity.getString(this.activity.doctors.size() == 0 ? R.string.list_no_data : R.string.list_no_more);
    }
    catch (Exception localException)
    {
      // A failure here, such as null data, leaves localString null when the toast is shown.
      localException.printStackTrace();
    }
    if (this.activity.loadMoreView != null)
      this.activity.loadMoreView.loadMoreComplete();
    MethodUtil.showToast(this.activity, localString);
    if (SPUtil.readLogin() != 1)
    {
      // Not logged in: add a view whose button opens the start screen
      LayoutInflater localLayoutInflater = LayoutInflater.from(this.activity);
      this.activity.footView = localLayoutInflater.inflate(R.layout.unload_layout, null);
      Button localButton = (Button)this.activity.footView.findViewById(R.id.unload_login_btn);
      ((ViewGroup)this.activity.listView.getParent()).addView(this.activity.footView);
      localButton.setOnClickListener(new FollowLoginClickListener(this));
    }
  }
}
