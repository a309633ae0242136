/*
 * Dispatches a forwarded records reply by resType. Only 0, which is also what optInt gives when
 * resType is missing, shows the list; every other value does nothing.
 */
package com.cn.galrivio.ehealth.activity.set;

import org.json.JSONObject;

final class RecordResultRunnable implements Runnable
{
  final MyRecordActivity activity;
  final Object data;

  RecordResultRunnable(MyRecordActivity paramMyRecordActivity, Object paramObject)
  {
    this.activity = paramMyRecordActivity;
    this.data = paramObject;
  }

  @Override
  public final void run()
  {
    JSONObject localJSONObject = (JSONObject)this.data;
    int i = localJSONObject.optInt("resType");
    localJSONObject.optInt("POSITION", -1);
    switch (i)
    {
    case 0:
      MyRecordActivity.showRecordList(this.activity, this.data);
      break;
    default:
      break;
    }
  }
}
