package com.cn.galrivio.ehealth.activity.set;

import org.json.JSONObject;

final class SickResponseDispatcher
  implements Runnable
{
  final MySickActivity activity;
  final Object object;

  SickResponseDispatcher(MySickActivity paramMySickActivity, Object paramObject)
  {
    this.activity = paramMySickActivity;
    this.object = paramObject;
  }

  @Override
  public final void run()
  {
    // The object must be a JSONObject; anything else throws ClassCastException here.
    JSONObject localJSONObject = (JSONObject)this.object;
    // optInt yields 0 when resType is missing or not numeric, so such responses take case 0.
    int i = localJSONObject.optInt("resType");
    switch (i)
    {
    case 0:
      MySickActivity.access$2400(this.activity, localJSONObject);
      break;
    case 1:
      MySickActivity.access$4200(this.activity);
      break;
    case 2:
      MySickActivity.access$2900(this.activity, localJSONObject);
      break;
    case 3:
      MySickActivity.access$3300(this.activity, localJSONObject);
      break;
    case 4:
      MySickActivity.access$3500(this.activity, localJSONObject);
      break;
    // Other values are dropped.
    default:
      break;
    }
  }
}
