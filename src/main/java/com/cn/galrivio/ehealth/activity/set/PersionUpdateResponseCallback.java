/*
 * Splits the profile-update reply by its code. Code 1 sends the whole JSON as 10011, which
 * PersionHandler routes to postRequestFailed; other codes send the msg text as 20001; a network
 * error sends an empty 20002.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.os.Message;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;

import org.json.JSONObject;

final class PersionUpdateResponseCallback
  implements IJSONResponseCallback
{
  final MyPersionActivity activity;

  PersionUpdateResponseCallback(MyPersionActivity paramMyPersionActivity)
  {
    this.activity = paramMyPersionActivity;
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
      // A missing code reads as -1 and takes the msg branch.
      int i = paramJSONObject.optInt("code", -1);
      Message localMessage = new Message();
      if (i == 1)
      {
        localMessage.obj = paramJSONObject;
        localMessage.what = 10011;
      }
      else
      {
        localMessage.obj = paramJSONObject.optString("msg");
        localMessage.what = 20001;
      }
      this.activity.handler.sendMessage(localMessage);
    }
    catch (Exception localException)
    {
      // Any exception is only logged, and then no message reaches the handler.
      localException.printStackTrace();
    }
  }
}
