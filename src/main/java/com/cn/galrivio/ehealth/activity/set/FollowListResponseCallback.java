/*
 * Receives the reply for the followed-doctors list and marks it with whether it answers a
 * load-more request, then forwards it to the activity's handler. A network error sends an empty
 * 20002 message instead.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class FollowListResponseCallback
  implements IJSONResponseCallback
{
  final MyFollowActivity activity;
  final boolean isMore;

  FollowListResponseCallback(MyFollowActivity paramMyFollowActivity, boolean paramBoolean)
  {
    this.activity = paramMyFollowActivity;
    this.isMore = paramBoolean;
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
      // If the put fails, the reply is still forwarded, just without the ISMORE flag.
      paramJSONObject.put("ISMORE", this.isMore);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    MethodUtil.SetMessageToSend(paramJSONObject, this.activity.handler, 0, 10011);
  }
}
