/*
 * Network callback for a photo change at a given index. It adds POSITION to the response and
 * forwards it as message 10011, with type 3 when picId is null and 4 otherwise. Errors send 20002.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

final class SickPositionCallback
  implements IJSONResponseCallback
{
  final MySickActivity activity;
  final String picId;
  final int position;

  SickPositionCallback(MySickActivity paramMySickActivity, String paramString, int paramInt)
  {
    this.activity = paramMySickActivity;
    this.picId = paramString;
    this.position = paramInt;
  }

  @Override
  public final void handleError(int paramInt)
  {
    this.activity.handler.sendEmptyMessage(20002);
  }

  @Override
  public final void handleResponse(JSONObject paramJSONObject)
  {
    int i;
    if (this.picId == null)
      i = 1;
    else
      i = 0;
    try
    {
      paramJSONObject.put("POSITION", this.position);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    int j;
    // E.g. a null picId gives 3, the number SickResponseDispatcher routes to onPhotoUploaded; an
    // id gives 4, routed to onPhotoDeleted.
    if (i != 0)
      j = 3;
    else
      j = 4;
    MethodUtil.SetMessageToSend(paramJSONObject, this.activity.handler, j, 10011);
  }
}
