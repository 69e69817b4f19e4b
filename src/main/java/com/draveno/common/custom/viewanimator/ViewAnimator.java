/*
 * Builds a one-off alpha animation of a single view. alpha stores the animator, and duration
 * stores the time, 300 ms unless set. start puts the animator into this instance's AnimatorSet,
 * gives the set that time and runs it; cancel stops the set.
 */
package com.draveno.common.custom.viewanimator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Builds and runs property animations of a view: ViewAnimator.animate(v).alpha(0, 1).duration(500).start().
 */
public class ViewAnimator {
    private final View mView;
    private final AnimatorSet mAnimatorSet = new AnimatorSet();
    /**
     * Each call to alpha replaces the one before, so only the last alpha call is played.
     */
    private ObjectAnimator mAnimator;
    private long mDuration = 300;

    private ViewAnimator(View view) {
        mView = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator alpha(float... values) {
        mAnimator = ObjectAnimator.ofFloat(mView, View.ALPHA, values);
        return this;
    }

    public ViewAnimator duration(long duration) {
        mDuration = duration;
        return this;
    }

    public ViewAnimator start() {
        if (mAnimator != null) {
            mAnimatorSet.play(mAnimator);
        }
        // The set's duration overrides the duration of the animator it plays.
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.start();
        return this;
    }

    public void cancel() {
        mAnimatorSet.cancel();
    }
}
