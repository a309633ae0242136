/*
 * Turns the server's third-party binding status into SetActivity's two bind codes and status
 * labels. In a bind code, 0 means bound (color_aaaaaa text) and 1 means unbound (color_00abec
 * text). A reply code of 1 checks the status list for each platform, and a reply code of 0 marks
 * both platforms unbound. Any other reply code, or a failure, leaves the screen unchanged.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.ThirdStatusResult;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.List;

final class ThirdStatusCallback extends ResponseCallbackImpl<ThirdStatusResult> {
    ThirdStatusCallback(SetActivity setActivity) {
        this.activity = setActivity;
    }

    @Override // com.yunmall.ymsdk.net.callback.ResponseCallbackImpl
    public final void onFailed(Throwable throwable, int i) {
    }

    @Override // com.yunmall.ymsdk.net.callback.ResponseCallbackImpl
    public final void onSuccess(ThirdStatusResult object) {
        ThirdStatusResult thirdStatusResult = object;
        if (thirdStatusResult.getCode() == 1) {
            List<ThirdStatusResult.ThirdStatus> data = thirdStatusResult.getData();
            // These contains checks run first and set each platform to bound or unbound; the loop
            // below can then only switch a platform to bound.
            if (data.contains(1)) {
                activity.weixinBindCode = 0;
                activity.txt_weixin_bind_status.setText("已绑定");
                activity.txt_weixin_bind_status.setTextColor(activity.getResources().getColor(R.color.color_aaaaaa));
            } else {
                activity.weixinBindCode = 1;
                activity.txt_weixin_bind_status.setText("未绑定");
                activity.txt_weixin_bind_status.setTextColor(activity.getResources().getColor(R.color.color_00abec));
            }
            if (data.contains(2)) {
                activity.weiboBindCode = 0;
                activity.txt_weibo_bind_status.setText("已绑定");
                activity.txt_weibo_bind_status.setTextColor(activity.getResources().getColor(R.color.color_aaaaaa));
            } else {
                activity.weiboBindCode = 1;
                activity.txt_weibo_bind_status.setText("未绑定");
                activity.txt_weibo_bind_status.setTextColor(activity.getResources().getColor(R.color.color_00abec));
            }
            // Entries of type 1 mark the weixin fields bound and entries of type 2 mark the weibo
            // fields bound; other types are skipped. For a list holding one type-2 entry, weibo
            // ends as bound while weixin keeps what the check above set. An empty list leaves both
            // platforms unbound.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == 1) {
                    activity.weixinBindCode = 0;
                    activity.txt_weixin_bind_status.setText("已绑定");
                    activity.txt_weixin_bind_status.setTextColor(activity.getResources().getColor(R.color.color_aaaaaa));
                }
                if (data.get(i).getType() == 2) {
                    activity.weiboBindCode = 0;
                    activity.txt_weibo_bind_status.setText("已绑定");
                    activity.txt_weibo_bind_status.setTextColor(activity.getResources().getColor(R.color.color_aaaaaa));
                }
            }
        } else if (thirdStatusResult.getCode() == 0) {
            // Reply code 0 resets both platforms to unbound without reading the list.
            activity.weixinBindCode = 1;
            activity.weiboBindCode = 1;
            activity.txt_weixin_bind_status.setText("未绑定");
            activity.txt_weibo_bind_status.setText("未绑定");
            activity.txt_weixin_bind_status.setTextColor(activity.getResources().getColor(R.color.color_00abec));
            activity.txt_weibo_bind_status.setTextColor(activity.getResources().getColor(R.color.color_00abec));
        }
    }

    final SetActivity activity;
}
