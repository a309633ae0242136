/*
 * Dispatches taps on settings rows by view id: binding WeChat or Weibo, opening the password
 * screen, or clearing the cache. The bind rows act only when their bind code is 1. They record
 * bindType 1 or 2 on the activity before authorization starts. Other ids do nothing.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yunmall.ymsdk.utility.thirdparty.sinawb.SinaWBUtility;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class SetItemClickListener
  implements View.OnClickListener
{
  final SetActivity activity;

  SetItemClickListener(SetActivity paramSetActivity)
  {
    this.activity = paramSetActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    new Intent();
    switch (paramView.getId())
    {
    case R.id.rl_bind_weixin:
      if (this.activity.weixinBindCode == 1)
      {
        YmProgressLoading.show(this.activity, "请稍等，正在登陆...");
        this.activity.bindType = 1;
        SetActivity.authorizePlatform(this.activity, SHARE_MEDIA.WEIXIN);
      }
      break;
    case R.id.rl_bind_weibo:
      if (this.activity.weiboBindCode == 1)
      {
        YmProgressLoading.show(this.activity, "请稍等，正在登陆...");
        this.activity.bindType = 2;
        SinaWBUtility localSinaWBUtility = SetActivity.getSinaWBUtility();
        SetActivity.getSinaWBUtility();
        // Weibo web auth reports back through WeiboAuthListener, whose saveAccessToken stores the
        // uid and token and binds with type "2".
        localSinaWBUtility.loginWithWebAuth(this.activity, "YOUR_WEIBO_APP_KEY", "http://www.redirect.example", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write", new WeiboAuthListener(this));
      }
      break;
    case R.id.rl_modify_pwd:
      Intent localIntent1 = new Intent(this.activity, ModifyPwdActivity.class);
      this.activity.startActivity(localIntent1);
      break;
    case R.id.rl_clean_cache:
      ProgressDialog.show(this.activity, false, true);
      MethodUtil.deleteFilesByDirectory(this.activity.getCacheDir());
      System.gc();
      // The success toast is not tied to the deletion finishing; a fixed 1000 ms delay on this
      // thread's looper runs DelayedCacheClearRunnable to close the dialog.
      new Handler().postDelayed(new DelayedCacheClearRunnable(this), 1000L);
      break;
    default:
      break;
    }
  }
}
