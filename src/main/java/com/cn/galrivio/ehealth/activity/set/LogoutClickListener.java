/*
 * Logs the user out from the settings screen. It clears stored login and third-party account data
 * and drops the in-memory member. It unbinds WeChat when the app's thirdTag is 1, logs out of the
 * HXUtils chat session and opens MainActivity as a fresh task.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.util.chat.HXUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

final class LogoutClickListener
  implements View.OnClickListener
{
  final SetActivity activity;

  LogoutClickListener(SetActivity paramSetActivity)
  {
    this.activity = paramSetActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    MethodUtil.getOrSaveDataToSQLLite(this.activity, "pref_is_autologin", false, 1, true, true);
    // Each third-party key is first overwritten with an empty string and then removed, so none
    // keeps its old uid or token.
    SPUtil.saveThirdInformation("", "weixin_uid");
    SPUtil.saveThirdInformation("", "weixin_TOKEN");
    SPUtil.saveThirdInformation("", "weibo_uid");
    SPUtil.saveThirdInformation("", "weibo_TOKEN");
    SPUtil.removeThirdInformation("weixin_uid");
    SPUtil.removeThirdInformation("weixin_TOKEN");
    SPUtil.removeThirdInformation("weibo_uid");
    SPUtil.removeThirdInformation("weibo_TOKEN");
    MethodUtil.getOrSaveDataToSQLLite(this.activity, "pref_is_login_name", "", 1, "", "");
    MethodUtil.getOrSaveDataToSQLLite(this.activity, "pref_login_memberid", "", 1, "", "");
    // Cache, saved user, application member and login flag are all reset before MainActivity is
    // started.
    SPUtil.removeCache();
    SPUtil.saveUser(null);
    EHealthApplication.getInstance().setMember(null);
    SPUtil.saveLogin(0);
    // Only a thirdTag of 1 unbinds a platform remotely; the Weibo entries are only cleared locally
    // above.
    if (this.activity.app.thirdTag == 1)
      SetActivity.unbindPlatform(this.activity, SHARE_MEDIA.WEIXIN);
    HXUtils.logout();
    Intent localIntent = new Intent(this.activity, MainActivity.class);
    localIntent.setAction("android.intent.action.MAIN");
    localIntent.addCategory("android.intent.category.LAUNCHER");
    // The task is emptied, so back cannot return to this screen.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    this.activity.startActivity(localIntent);
  }
}
