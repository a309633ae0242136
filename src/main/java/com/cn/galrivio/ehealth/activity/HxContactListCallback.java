/*
 * Handles the contact-list response for SplashActivity. When the code is 1, it stores the list on
 * the activity and opens ChatActivity for the activity's doctorHxAccount, passing fromTag. If the
 * list contains that account, it also passes the partner's display name and avatar URL. Failures
 * and any other code start nothing.
 */
package com.cn.galrivio.ehealth.activity;

import android.content.Intent;

import com.cn.galrivio.ehealth.activity.chat.ChatActivity;
import com.cn.galrivio.ehealth.bean.hanxin.HxcontactlistResult;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

final class HxContactListCallback extends ResponseCallbackImpl<HxcontactlistResult>
{

    final SplashActivity activity;

    HxContactListCallback(SplashActivity splashactivity)
    {
        super();
        activity = splashactivity;
    }

    public final void onFailed(Throwable throwable, int i)
    {
    }

    public final void onSuccess(HxcontactlistResult obj)
    {
        HxcontactlistResult hxcontactlistresult = obj;
        if(hxcontactlistresult.getCode() == 1)
        {
            // contactList is replaced before the intent is built, so the loop below reads the
            // fresh list.
            activity.contactList = hxcontactlistresult.getData();
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("fromTag", activity.fromTag);
            if(activity.contactList != null && activity.contactList.size() > 0)
            {
                // look up the chat partner's name and avatar in the contact list
                for(int i = 0; i < activity.contactList.size(); i++)
                {
                    // The loop does not stop at a match, so if several entries share the account,
                    // the last one's name and avatar win. With a null or empty list, both extras
                    // are left out.
                    if(activity.contactList.get(i).getHximusername().equals(activity.doctorHxAccount))
                    {
                        intent.putExtra("HXOPPOSITE", activity.contactList.get(i).getTruename());
                        // The avatar URL is PictureUtil.UrlHead followed by the avatar path; for
                        // example, head "H" and avatar "p.jpg" give "Hp.jpg".
                        intent.putExtra("DOCTORHXH", (new StringBuilder(String.valueOf(PictureUtil.UrlHead))).append(activity.contactList.get(i).getAvatar()).toString());
                    }
                }
            }
            // DOCTORHXA is added whether or not a match was found.
            intent.putExtra("DOCTORHXA", activity.doctorHxAccount);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
}
