/*
 * Network callback that marks the response with ISCANCEL false and forwards it with type 0 as
 * message 10011; errors send 20002 to the activity handler.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

final class SickCancelCallback
  implements IJSONResponseCallback
{
  final MySickActivity activity;
  final boolean cancel;

  SickCancelCallback(MySickActivity paramMySickActivity)
  {
    this.activity = paramMySickActivity;
    this.cancel = true;
  }

  @Override
  public final void handleError(int paramInt)
  {
    this.activity.handler.sendEmptyMessage(20002);
  }

  @Override
  public final void handleResponse(JSONObject paramJSONObject)
  {
    try
    {
      // A failed put is only logged, so the response is still forwarded without the flag.
      paramJSONObject.put("ISCANCEL", false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    MethodUtil.SetMessageToSend(paramJSONObject, this.activity.handler, 0, 10011);
  }
}
