/*
 * Network callback for adding a sick record: errors send message 20002 to the activity handler,
 * and a response is handed to SetMessageToSend with type 1 and message id 10011.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

final class SickAddCallback
  implements IJSONResponseCallback
{
  final MySickActivity activity;

  SickAddCallback(MySickActivity paramMySickActivity)
  {
    this.activity = paramMySickActivity;
  }

  @Override
  public final void handleError(int paramInt)
  {
    this.activity.handler.sendEmptyMessage(20002);
  }

  @Override
  public final void handleResponse(JSONObject paramJSONObject)
  {
    MethodUtil.SetMessageToSend(paramJSONObject, this.activity.handler, 1, 10011);
  }
}
