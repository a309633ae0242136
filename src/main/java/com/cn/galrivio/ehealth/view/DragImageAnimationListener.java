/*
 * Sends message 10013 to the DragImageView's handler when an animation ends, which
 * DragImageHandler turns into onDataReadyForAnimationSuccess.
 */
package com.cn.galrivio.ehealth.view;

import android.view.animation.Animation;

/**
 * Action Class{@link DragImageAnimationListener}
 * 动画内部类
 */
final class DragImageAnimationListener implements Animation.AnimationListener {

    DragImageAnimationListener(DragImageView view) {
        super();
        this.dragImageView = view;
    }

    public final void onAnimationEnd(Animation anim) {
        if (anim != null) {
            // Cancels the animation that just ended before notifying the view.
            anim.cancel();
        }
        this.dragImageView.handler.sendEmptyMessage(10013);
    }

    public final void onAnimationRepeat(Animation anim) {
    }

    public final void onAnimationStart(Animation anim) {
    }

    final DragImageView dragImageView;
}
