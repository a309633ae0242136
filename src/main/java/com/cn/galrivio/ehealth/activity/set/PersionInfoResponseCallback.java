/*
 * Splits the profile-info reply by its code. Code 1 sends the whole JSON as 10012, any other code
 * sends the msg text as 20001, and a network error sends an empty 20002.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.os.Message;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;

import org.json.JSONObject;

final class PersionInfoResponseCallback
  implements IJSONResponseCallback
{
  final MyPersionActivity activity;

  PersionInfoResponseCallback(MyPersionActivity paramMyPersionActivity)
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
    // A missing code reads as -1 and takes the msg branch; a missing msg gives an empty string.
    int i = paramJSONObject.optInt("code", -1);
    Message localMessage = Message.obtain();
    if (i == 1)
    {
      localMessage.obj = paramJSONObject;
      localMessage.what = 10012;
    }
    else
    {
      localMessage.obj = paramJSONObject.optString("msg");
      localMessage.what = 20001;
    }
    this.activity.handler.sendMessage(localMessage);
  }
}
