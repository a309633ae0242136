/*
 * Dispatches a forwarded follow reply by its resType. 0 shows the list, 1 removes the doctor at
 * the stored POSITION, and any other value does nothing.
 */
package com.cn.galrivio.ehealth.activity.set;

import org.json.JSONObject;

final class FollowResultRunnable implements Runnable
{
  final MyFollowActivity activity;
  final Object data;

  FollowResultRunnable(MyFollowActivity paramMyFollowActivity, Object paramObject)
  {
    this.activity = paramMyFollowActivity;
    this.data = paramObject;
  }

  @Override
  public final void run()
  {
    JSONObject localJSONObject = (JSONObject)this.data;
    // optInt returns 0 when resType is missing, so such a reply is treated as a list.
    int i = localJSONObject.optInt("resType");
    int j = localJSONObject.optInt("POSITION", -1);
    switch (i)
    {
    case 0:
      MyFollowActivity.showFollowList(this.activity, this.data);
      break;
    case 1:
      MyFollowActivity.removeDoctor(this.activity, j);
      break;
    default:
      break;
    }
  }
}
