/*
 * Single click listener for the rows of the user info page, switching on the clicked view id. Rows
 * that need login check the saved login flag, where 1 means logged in. When the user is not logged
 * in, these rows open the start screen with a JUMPTAG that records which row sent them there. The
 * customer service row shows a loading indicator. If the chat SDK is already logged in, it starts
 * a background thread; otherwise it asks the fragment to log in to chat with the application's
 * stored account.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.activity.coupon.CheckCouponActivity;
import com.cn.galrivio.ehealth.activity.set.AboutusActivity;
import com.cn.galrivio.ehealth.activity.set.HealthFileActivity;
import com.cn.galrivio.ehealth.activity.set.HealthReportActivity;
import com.cn.galrivio.ehealth.activity.set.InvitationFriendActivity;
import com.cn.galrivio.ehealth.activity.set.MyAccountActivity;
import com.cn.galrivio.ehealth.activity.set.MyFollowActivity;
import com.cn.galrivio.ehealth.activity.set.MyPersionActivity;
import com.cn.galrivio.ehealth.activity.set.SetActivity;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.easemob.chat.EMChat;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 个人中心页面的点击监听器
 */
final class MainUserInfoClickListener implements View.OnClickListener {
    /**
     * The fragment whose activity starts every screen here; ChatLoginRunnable receives this
     * listener to reach it.
     */
    final MainUserInfoFragment mainUserInfoFragment;

    MainUserInfoClickListener(MainUserInfoFragment mainUserInfoFragment) {
        this.mainUserInfoFragment = mainUserInfoFragment;
    }

    @Override
    public final void onClick(View v) {
        // The not-logged-in branches reuse this blank intent through setClass; the other branches
        // replace it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.layoutPersonInfo:
                if(SPUtil.readLogin() == 1){
                    intent = new Intent(mainUserInfoFragment.getActivity(),MyPersionActivity.class);
                    // The member JSON comes from the application object and is passed under
                    // "MEMBERJSON".
                    intent.putExtra("MEMBERJSON", ((EHealthApplication) mainUserInfoFragment.getActivity().getApplication()).getMember());
                    mainUserInfoFragment.startActivity(intent);
                }else{
                    intent.setClass(mainUserInfoFragment.getActivity(), StartActivity.class);
                    // JUMPTAG 3 is also used by the coupon row; the customer service row uses 5.
                    intent.putExtra("JUMPTAG", 3);
                    mainUserInfoFragment.startActivity(intent);
                }

                break;
            case R.id.layoutActCustomerService://我的客服
                if (SPUtil.readLogin() == 1) {

                    // Shown before either path is taken; on the login path, ChatLoginCallback,
                    // ChatLoginErrorRunnable and ChatHistoryRunnable close it.
                    YmProgressLoading.show(mainUserInfoFragment.getActivity() ,"正在加载，请稍等..." , true);

                    if (EMChat.getInstance().isLoggedIn()) {
                        // Chat is already logged in, so ChatLoginRunnable runs on a new thread
                        // instead of logging in again.
                        Thread thread = new Thread(new ChatLoginRunnable(this));
                        thread.start();
                    } else {
                        // Logs in with the account and password held in static fields on
                        // EHealthApplication.
                        mainUserInfoFragment.loginChat(EHealthApplication.hanxinaccount, EHealthApplication.hanxinpsw);
                    }

                } else {
                    intent.setClass(mainUserInfoFragment.getActivity(), StartActivity.class);
                    intent.putExtra("JUMPTAG", 5);
                    mainUserInfoFragment.startActivity(intent);
                }
                break;
            case R.id.txtPromo: //我的优惠券
                if(SPUtil.readLogin() == 1) {
                    intent = new Intent(mainUserInfoFragment.getActivity() , CheckCouponActivity.class);
                    mainUserInfoFragment.startActivity(intent);
                }else{
                    intent.setClass(mainUserInfoFragment.getActivity(), StartActivity.class);
                    intent.putExtra("JUMPTAG", 3);
                    mainUserInfoFragment.startActivity(intent);
                }

                break;
            case R.id.layoutAppointment://我的预约
                // Appointments open no screen of their own. When hosted in MainActivity, this row
                // simulates a tap on the activity's appointment tab icon; in any other host it
                // does nothing.
                if (mainUserInfoFragment.getActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) mainUserInfoFragment.getActivity();
                    mainActivity.appointmentImgView.performClick();
                }
                break;
            case R.id.layoutHealthFile://健康档案
                // From here on, each row opens its screen without checking login.
                intent = new Intent(mainUserInfoFragment.getActivity(), HealthFileActivity.class);
                mainUserInfoFragment.startActivity(intent);
                break;
            case R.id.layoutHealthReport://健康报告单
                intent = new Intent(mainUserInfoFragment.getActivity(), HealthReportActivity.class);
                mainUserInfoFragment.startActivity(intent);
                break;
            case R.id.layoutInvitationFriends://邀请好友
                intent = new Intent(mainUserInfoFragment.getActivity(), InvitationFriendActivity.class);
                mainUserInfoFragment.startActivity(intent);
                break;
            case R.id.layoutFollow://我的关注
                intent = new Intent(mainUserInfoFragment.getActivity() , MyFollowActivity.class);
                mainUserInfoFragment.startActivity(intent);
                break;
            case R.id.layoutMyAccount://我的账户
                intent = new Intent(mainUserInfoFragment.getActivity() , MyAccountActivity.class);
                mainUserInfoFragment.startActivity(intent);
                break;
            case R.id.layoutSet://设置
                intent = new Intent(mainUserInfoFragment.getActivity(), SetActivity.class);
                mainUserInfoFragment.startActivity(intent);
                break;
            case R.id.layoutAboutUs://关于我们
                intent = new Intent(mainUserInfoFragment.getActivity(), AboutusActivity.class);
                mainUserInfoFragment.startActivity(intent);
                break;
        }
    }
}
