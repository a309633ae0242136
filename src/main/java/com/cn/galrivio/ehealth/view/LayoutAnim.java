/*
 * Picks the animator for a layout transition type: a non-null custom animator is returned
 * unchanged, otherwise the transition's own animator for that type is fetched.
 */
package com.cn.galrivio.ehealth.view;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.annotation.SuppressLint;

public class LayoutAnim {

    @SuppressLint("NewApi")
    public static Animator getTransition(LayoutTransition transition, Animator customAnimator, int transitionType) {

        Animator transitionAnimator = customAnimator;

        // Any type value other than the four listed, including unknown values, falls back to the
        // CHANGING animator.
        if (transitionAnimator == null) {
            if (transitionType == LayoutTransition.APPEARING) {
                transitionAnimator = transition.getAnimator(LayoutTransition.APPEARING);
            } else if (transitionType == LayoutTransition.CHANGE_APPEARING) {
                transitionAnimator =
                        transition.getAnimator(LayoutTransition.CHANGE_APPEARING);
            } else if (transitionType == LayoutTransition.DISAPPEARING) {
                transitionAnimator = transition.getAnimator(LayoutTransition.DISAPPEARING);
            } else if (transitionType == LayoutTransition.CHANGE_DISAPPEARING) {
                transitionAnimator = transition.getAnimator(LayoutTransition.CHANGE_DISAPPEARING);
            } else {
                transitionAnimator = transition.getAnimator(LayoutTransition.CHANGING);
            }
        }
        return transitionAnimator;
    }
}
