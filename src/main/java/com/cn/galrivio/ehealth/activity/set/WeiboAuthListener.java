/*
 * Receives Weibo web authorization results for the settings screen. Cancellation, the
 * fetchSsoHandler callback and errors close the YmProgressLoading indicator and show a toast.
 * onComplete with a handler stores it on the activity. saveAccessToken copies the uid and token to
 * the activity, binds the account with type "2" and saves both under weibo_uid and weibo_TOKEN.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.widget.Toast;

import com.cn.galrivio.ehealth.util.MethodUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.yunmall.ymsdk.utility.thirdparty.sinawb.YmSWBAuthListener;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class WeiboAuthListener
  implements YmSWBAuthListener
{
  final SetItemClickListener listener;

  WeiboAuthListener(SetItemClickListener paramSetItemClickListener)
  {
    this.listener = paramSetItemClickListener;
  }

  @Override
  public final void fetchSsoHandler(SsoHandler paramSsoHandler)
  {
    YmProgressLoading.close();
    Toast.makeText(this.listener.activity, "你取消了微博登录2", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onCancle()
  {
    YmProgressLoading.close();
    Toast.makeText(this.listener.activity, "你取消了微博登录", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onComplete()
  {
  }

  @Override
  public final void onComplete(SsoHandler paramSsoHandler)
  {
    // The handler is kept on the activity; the loading indicator stays open here.
    this.listener.activity.ssoHandler = paramSsoHandler;
    Toast.makeText(this.listener.activity, "授权完成", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onError(String paramString)
  {
    YmProgressLoading.close();
    Toast.makeText(this.listener.activity, "授权失败" + paramString.toString(), Toast.LENGTH_LONG).show();
  }

  @Override
  public final void saveAccessToken(Oauth2AccessToken paramOauth2AccessToken)
  {
    new StringBuilder("token:").append(paramOauth2AccessToken);
    // uid and token are set on the activity before bindThirdAccount runs with "2".
    this.listener.activity.uid = paramOauth2AccessToken.getUid();
    this.listener.activity.thirdToken = paramOauth2AccessToken.getToken();
    SetActivity.bindThirdAccount(this.listener.activity, "2");
    // Saving runs after bindThirdAccount, using the values already copied to the activity.
    MethodUtil.getOrSaveDataToSQLLite(this.listener.activity, "weibo_uid", this.listener.activity.uid, 1, "", "");
    MethodUtil.getOrSaveDataToSQLLite(this.listener.activity, "weibo_TOKEN", this.listener.activity.thirdToken, 1, "", "");
  }
}
