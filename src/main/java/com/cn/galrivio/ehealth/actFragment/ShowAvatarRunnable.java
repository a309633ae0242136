/*
 * After a successful avatar upload, loads each local picture path in photoParams into the avatar
 * view as a circle. It then reloads the member info and toasts success.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.bumptech.glide.Glide;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.glide.GlideCircleTransform;

import java.util.Map;

/**
 头像修改后需要执行的界面修改显示线程
 */
final class ShowAvatarRunnable implements Runnable {
    final MainUserInfoFragment mainUserInfoFragment;

    ShowAvatarRunnable(MainUserInfoFragment mainUserInfoFragment) {
        this.mainUserInfoFragment = mainUserInfoFragment;
    }

    @Override
    public final void run() {
        if (mainUserInfoFragment.photoParams != null) {
            for (Map.Entry<String, String> entry : mainUserInfoFragment.photoParams.entrySet()) {
                entry.getKey();
                String photoPath = "file://" + entry.getValue();
                Glide.with(mainUserInfoFragment).load(photoPath)
                        .transform(new GlideCircleTransform(mainUserInfoFragment.getActivity()))
                        .placeholder(R.drawable.zw_header_ico).into(mainUserInfoFragment.avatarView);
            }
        }
        mainUserInfoFragment.loadMemberInfo(); //头像修改成功后需刷新一次所有信息
        MethodUtil.showToast(mainUserInfoFragment.getActivity(), mainUserInfoFragment.getString(R.string.upload_picture_success));
    }
}
