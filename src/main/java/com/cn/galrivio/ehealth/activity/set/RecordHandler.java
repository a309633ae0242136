/*
 * Routes records-screen messages on the handler's thread to MyRecordActivity. 403 clears the
 * stored login and opens StartActivity, 10011 passes obj to postRecordList, 20001 passes obj to
 * postResponse, and 20002 goes to postRequestFailed.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class RecordHandler extends Handler
{
  final MyRecordActivity activity;

  RecordHandler(MyRecordActivity paramMyRecordActivity)
  {
    this.activity = paramMyRecordActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    // Cancelled first, so any message, known code or not, closes the progress dialog.
    ProgressDialog.cancel();
    switch (paramMessage.what)
    {
    case 403:
    {
      // Session rejected: clear the stored login and return to the start screen
      String str = (String)paramMessage.obj;
      Toast.makeText(this.activity, str, Toast.LENGTH_LONG).show();
      SPUtil.removeCache();
      SPUtil.saveUser(null);
      SPUtil.saveLogin(0);
      Intent localIntent = new Intent(this.activity, StartActivity.class);
      this.activity.startActivity(localIntent);
      // finish runs after startActivity, so the records screen is closed once StartActivity has
      // been launched.
      this.activity.finish();
      break;
    }
    case 10011:
      MyRecordActivity.postRecordList(this.activity, paramMessage.obj);
      break;
    case 20001:
      MyRecordActivity.postResponse(this.activity, paramMessage.obj);
      break;
    // 20002, sent as 0x4E22 by RecordListResponseCallback on error, goes to postRequestFailed here.
    case 20002:
      MyRecordActivity.postRequestFailed(this.activity);
      break;
    default:
      break;
    }
    // super.handleMessage runs after every branch, including unknown codes.
    super.handleMessage(paramMessage);
  }
}
