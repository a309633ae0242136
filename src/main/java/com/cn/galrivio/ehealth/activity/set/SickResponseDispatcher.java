/*
 * Routes a parsed JSON response by its resType: 0 loaded records, 1 created, 2 saved, 3 photo
 * uploaded, 4 photo deleted; other values are ignored. The object must be a JSONObject.
 */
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
    JSONObject localJSONObject = (JSONObject)this.object;
    // optInt returns 0 when resType is missing or not a number, so such a response is handled as
    // loaded records.
    int i = localJSONObject.optInt("resType");
    switch (i)
    {
    case 0:
      MySickActivity.onRecordsLoaded(this.activity, localJSONObject);
      break;
    case 1:
      MySickActivity.onRecordCreated(this.activity);
      break;
    case 2:
      MySickActivity.onRecordSaved(this.activity, localJSONObject);
      break;
    case 3:
      MySickActivity.onPhotoUploaded(this.activity, localJSONObject);
      break;
    case 4:
      MySickActivity.onPhotoDeleted(this.activity, localJSONObject);
      break;
    default:
      break;
    }
  }
}
