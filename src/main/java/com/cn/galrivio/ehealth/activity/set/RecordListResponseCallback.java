/*
 * Receives the records list reply and marks it with ISMORE to tell a first load from a load-more
 * request, then forwards it through MethodUtil.SetMessageToSend. A network error sends an empty
 * 20002 message instead.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class RecordListResponseCallback
  implements IJSONResponseCallback
{
  final MyRecordActivity activity;
  final boolean isMore;

  RecordListResponseCallback(MyRecordActivity paramMyRecordActivity, boolean paramBoolean)
  {
    this.activity = paramMyRecordActivity;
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
      // A failed put is only logged, and the reply is still forwarded without ISMORE.
      paramJSONObject.put("ISMORE", this.isMore);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    // Sent with code 10011, which RecordHandler passes to postRecordList.
    MethodUtil.SetMessageToSend(paramJSONObject, this.activity.handler, 0, 10011);
  }
}
