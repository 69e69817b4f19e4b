/*
 * Paints a white rounded card with a soft grey shadow behind the first child when that child is
 * visible, then draws the children over it. The card's corner radius and the shadow's blur share
 * one radius. With setHideTop or setHideBottom set, that edge of the card is pushed past the
 * view's own bound, so the rounded corner and the shadow there are cut off.
 */
package com.draveno.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.draveno.common.utils.DpUtil;

/**
 * Draws a soft shadow around its first child, in the padding left for it. Rows stacked into one
 * card hide the shadow at their joined edges (setHideTop / setHideBottom): there the white card
 * runs on to the container's edge.
 */
public class ShadowContainer extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRadius;
    private boolean mDrawShadow = true;
    private boolean mHideTop;
    private boolean mHideBottom;

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = DpUtil.dp2px(5);
        mPaint.setColor(Color.WHITE);
        // The shadow sits centred under the card, with blur mRadius and colour 0x33000000, which
        // is black at alpha 0x33 of 0xFF.
        mPaint.setShadowLayer(mRadius, 0, 0, 0x33000000);
        // setShadowLayer on shapes other than text is drawn only in software rendering on many
        // Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    public void setDrawShadow(boolean drawShadow) {
        mDrawShadow = drawShadow;
        invalidate();
    }

    public void setHideTop(boolean hideTop) {
        mHideTop = hideTop;
        invalidate();
    }

    public void setHideBottom(boolean hideBottom) {
        mHideBottom = hideBottom;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (mDrawShadow && child != null && child.getVisibility() == VISIBLE) {
            mRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            if (mHideTop) {
                // With radius r, the top lands 2r above the view, beyond the r of blur, so neither
                // the corner nor its shadow shows.
                mRect.top = -2 * mRadius;
            }
            if (mHideBottom) {
                mRect.bottom = getHeight() + 2 * mRadius;
            }
            // This is drawn before super.dispatchDraw so the child paints on top of the card.
            canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
        }
        super.dispatchDraw(canvas);
    }
}
