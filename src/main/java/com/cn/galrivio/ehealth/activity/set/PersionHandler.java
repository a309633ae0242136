/*
 * Routes profile-screen messages on the handler's thread to MyPersionActivity. 403 logs out, 10011
 * calls postRequestFailed, 10012 passes the whole message to setUserInfo, 20001 passes obj to
 * postResponse, and 20002 shows the network error toast.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class PersionHandler extends Handler
{
  final MyPersionActivity activity;

  PersionHandler(MyPersionActivity paramMyPersionActivity)
  {
    this.activity = paramMyPersionActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    // This runs before the switch, so every message closes the progress dialog.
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
      this.activity.finish();
      break;
    }
    // PersionUpdateResponseCallback sends 10011 when the update reply's code is 1.
    case 10011:
      MyPersionActivity.postRequestFailed(this.activity);
      break;
    // PersionInfoResponseCallback sends 10012 when the info reply's code is 1.
    case 10012:
      this.activity.setUserInfo(paramMessage);
      break;
    // Both response callbacks send 20001 with the reply's msg string when the code is not 1.
    case 20001:
      MyPersionActivity.postResponse(this.activity, paramMessage.obj);
      break;
    case 20002:
      MethodUtil.showToast(this.activity, this.activity.getResources().getString(R.string.network_error_relink));
      break;
    default:
      break;
    }
    super.handleMessage(paramMessage);
  }
}
