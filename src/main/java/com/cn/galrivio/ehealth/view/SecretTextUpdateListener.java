/*
 * Feeds each frame of a ValueAnimator into SecretTextView.resetSpannableString, reversing the
 * value when the text is being hidden.
 */
package com.cn.galrivio.ehealth.view;

import android.animation.ValueAnimator;

/**
 * Action Class{@link SecretTextUpdateListener}
 */
final class SecretTextUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 构造函数
     *
     * @param view 所指向的控件
     */
    SecretTextUpdateListener(SecretTextView view) {
        super();
        this.secretTextView = view;
    }

    /**
     * 刷新
     * 当属性数值发生变化时，ValueAnimator调用该方法
     *
     * @param animator ValueAnimator
     */
    public final void onAnimationUpdate(ValueAnimator animator) {
        Float animatedValue = (Float) animator.getAnimatedValue();
        // When hiding, the value is mirrored as 2 - value, so an animated 0.5 becomes 1.5.
        this.secretTextView.resetSpannableString(this.secretTextView.mIsVisible ? (double) animatedValue.floatValue() : 2.0F - animatedValue.floatValue());
    }

    /**
     * 所指向的控件实体类
     */
    final SecretTextView secretTextView;
}
