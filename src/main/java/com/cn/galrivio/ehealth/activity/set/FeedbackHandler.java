/*
 * Runs on its Looper's thread and turns each reply code for FeedbackActivity into a UI action. 403
 * logs the user out, 10011 and 20001 go to the activity's static helpers, and 20002 shows the
 * network error toast. Any other code only gets the shared dialog cancel.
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

final class FeedbackHandler extends Handler
{
  final FeedbackActivity activity;

  FeedbackHandler(FeedbackActivity paramFeedbackActivity)
  {
    this.activity = paramFeedbackActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    // This runs before the switch, so a reply with any code, even an unknown one, closes the
    // progress dialog.
    ProgressDialog.cancel();
    switch (paramMessage.what)
    {
    case 403:
    {
      // Session rejected: clear the stored login and return to the start screen
      String str = (String)paramMessage.obj;
      // The obj of a 403 message is cast to String, so any other type throws ClassCastException
      // here.
      Toast.makeText(this.activity, str, Toast.LENGTH_LONG).show();
      SPUtil.removeCache();
      SPUtil.saveUser(null);
      SPUtil.saveLogin(0);
      Intent localIntent = new Intent(this.activity, StartActivity.class);
      this.activity.startActivity(localIntent);
      this.activity.finish();
      break;
    }
    case 10011:
      FeedbackActivity.runOnUiWithoutResult(this.activity);
      break;
    case 20001:
      FeedbackActivity.runOnUiWithResult(this.activity, paramMessage.obj);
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
