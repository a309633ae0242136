/*
 * Completes a login for StartActivity from a JSON result. It builds the Member, saves the session
 * and login details, then moves on according to activity.intentState. Every branch that opens a
 * screen finishes StartActivity. State 0 hands off to nextLoginAndFinish, and state 1 only
 * finishes. Unlisted states such as 4 leave StartActivity open with the progress dialog closed.
 */
package com.cn.galrivio.ehealth.activity;

import android.content.Intent;

import com.cn.galrivio.ehealth.activity.bindaccount.BindOnAccountActivity;
import com.cn.galrivio.ehealth.activity.pay.RechargeActivity;
import com.cn.galrivio.ehealth.activity.set.FeedbackActivity;
import com.cn.galrivio.ehealth.activity.set.MyAccountActivity;
import com.cn.galrivio.ehealth.activity.set.MyPersionActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.util.chat.HXUtils;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

import org.json.JSONObject;

final class StartLoginRunnable implements Runnable {

    final StartActivity activity;
    final Object data;

    StartLoginRunnable(StartActivity startactivity, Object obj)
    {
        super();
        activity = startactivity;
        data = obj;
    }

    public final void run()
    {
        Intent intent = null;
        Intent intent1 = null;
        // data must be a JSONObject. A missing LOGIN_NAME reads as an empty string through
        // optString.
        JSONObject jsonobject = (JSONObject)data;
        String loginName = jsonobject.optString("LOGIN_NAME");
        
        // The member is set on the application and saved, and the login flag is set to 1, before
        // any navigation. So any screen started below finds a logged-in session.
        Member member = new Member(jsonobject.optJSONObject("member"));
        ((EHealthApplication)activity.getApplication()).setMember(member);
        SPUtil.saveUser(MethodUtil.getUserInfoData(member));
		SPUtil.saveLogin(1);
		HXUtils.logout(); // 重置环信聊天
		
		//保存用户信息
		MethodUtil.getOrSaveDataToSQLLite(activity, "pref_is_login_name", loginName, 1, "", "");
		// Together with the call above, these store the login name, auto-login as true and the
		// member id, each passing the same argument 1.
		MethodUtil.getOrSaveDataToSQLLite(activity, "pref_is_autologin", true, 1, true, true);
		MethodUtil.getOrSaveDataToSQLLite(activity, "pref_login_memberid", member.member_id, 1, "", "");
		
        // Closed before the switch, so the dialog is gone for every intentState, including
        // unlisted ones.
        ProgressDialog.cancel();
        switch(activity.intentState)
        {
        default:
        	break;
			
        case 0:
        	StartActivity.nextLoginAndFinish(activity, "");
        	break;
        	
        case 1:
            activity.finish();
            break;

        case 2:
        	//充值
            intent = new Intent(activity, RechargeActivity.class);
            intent.putExtra("FROM", 1);
            activity.startActivity(intent);
            activity.finish();
            break;

        case 3:
        	//进入个人信息
            intent1 = new Intent(activity, MyPersionActivity.class);
            activity.startActivity(intent1);
            activity.finish();
            break;

        // 3 is the index MainTabClickListener passes to selectTab for the "my" tab. State 6 below
        // passes 1, the appointment tab's index.
        case 5:
            intent1 = new Intent(activity, MainActivity.class);
            intent1.putExtra("VIEWPOSITION", 3);
            activity.startActivity(intent1);
            activity.finish();
            break;


        case 6:
            intent1 = new Intent(activity, MainActivity.class);
            //将主页Tab切换到预约页面
            intent1.putExtra("VIEWPOSITION", 1);
            activity.startActivity(intent1);
            activity.finish();
            break;

        case 7:
        	//进入我的钱包
            intent = new Intent(activity, MyAccountActivity.class);
            activity.startActivity(intent);
            activity.finish();
            break;
            
        case 8: //绑定账号
            intent1 = new Intent(activity, BindOnAccountActivity.class);
            activity.startActivity(intent1);
            activity.finish();
            break;
            
        case 9: //意见反馈
        	intent1 = new Intent(activity, FeedbackActivity.class);
        	activity.startActivity(intent1);
        	activity.finish();
        	break;
        }
    }
}
