/*
 * Puts the given avatar content into the fragment's shared photoParams map under "content" and
 * starts the upload; a null content does nothing.
 */
package com.cn.galrivio.ehealth.actFragment;

/**
 保存头像内容并上传头像的线程
 */
final class AvatarUpdateRunnable implements Runnable {
    final MainUserInfoFragment mainUserInfoFragment;
    final Object content;

    AvatarUpdateRunnable(MainUserInfoFragment mainUserInfoFragment, Object content) {
        this.mainUserInfoFragment = mainUserInfoFragment;
        this.content = content;
    }

    @Override
    public final void run() {
        if (content != null) {
            // Clearing first leaves exactly one entry, so the upload and the later cleanup see
            // only this picture.
            mainUserInfoFragment.photoParams.clear();
            mainUserInfoFragment.photoParams.put("content", content.toString());
            mainUserInfoFragment.uploadPhoto();
        }
    }

}
