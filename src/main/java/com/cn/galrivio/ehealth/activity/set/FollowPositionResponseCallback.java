/*
 * Receives the reply to a request tied to one list position. It stores that position in the JSON
 * as POSITION and forwards the reply with type 1; errors send an empty 20002 message.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class FollowPositionResponseCallback
  implements IJSONResponseCallback
{
  final MyFollowActivity activity;
  final int position;

  FollowPositionResponseCallback(MyFollowActivity paramMyFollowActivity, int paramInt)
  {
    this.activity = paramMyFollowActivity;
    this.position = paramInt;
  }

  @Override
  public final void handleError(int paramInt)
  {
    this.activity.handler.sendEmptyMessage(0x4E22);
  }

  @Override
  public final void handleResponse(JSONObject paramJSONObject)
  {
    try
    {
      // FollowResultRunnable reads POSITION back with a default of -1, so if this put fails the
      // position arrives as -1.
      paramJSONObject.put("POSITION", this.position);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    MethodUtil.SetMessageToSend(paramJSONObject, this.activity.handler, 1, 10011);
  }
}
