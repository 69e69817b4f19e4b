/*
 * The checked flag lives in mChecked; a change calls refreshDrawableState, which rebuilds the
 * state through onCreateDrawableState. That method adds state_checked, so a state-list drawable
 * can pick its checked image.
 */
package com.draveno.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that a tap checks and unchecks; its drawable follows the checked state.
 */
public class CheckImageView extends AppCompatImageView implements Checkable {
    /**
     * The single extra state merged in when checked.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean mChecked;

    public CheckImageView(Context context) {
        this(context, null);
    }

    public CheckImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tap listener is set in the constructor, so a later setOnClickListener replaces it
        // and tapping no longer toggles.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        // Refreshes only on a real change, so repeated setChecked(true) calls do no redraw work.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // extraSpace + 1 reserves the one slot that mergeDrawableStates needs for CHECKED_STATE.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
