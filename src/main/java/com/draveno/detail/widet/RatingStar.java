/*
 * Draws a row of stars from two bitmaps, with spacing and margins that can be set. Sizes come only
 * from the normal bitmap, so it must be set before anything can be measured or tapped. When
 * selection is enabled, lifting a finger lights every star up to the one under it.
 */
package com.draveno.detail.widet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级：一排 number 颗星，前 position 颗为点亮的图。可选时点哪颗就亮到哪颗
 */
public class RatingStar extends View {
    private Bitmap mFocusImg;
    private Bitmap mNormalImg;
    private boolean mEnableSelect;
    private int mPosition;
    /**
     * Five stars unless setNumber changes the count.
     */
    private int mNumber = 5;
    private int mSpace;
    private int mMarginLeft;
    private int mMarginRight;
    private int mMarginTop;
    private int mMarginBottom;

    public RatingStar(Context context) {
        super(context);
    }

    public RatingStar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFocusImg(Bitmap focusImg) {
        mFocusImg = focusImg;
        requestLayout();
        invalidate();
    }

    public void setNormalImg(Bitmap normalImg) {
        mNormalImg = normalImg;
        requestLayout();
        invalidate();
    }

    public void setEnableSelect(boolean enableSelect) {
        mEnableSelect = enableSelect;
    }

    /**
     * 点亮的颗数
     */
    public void setPosition(int position) {
        // Clamped to 0..mNumber; with five stars, 7 becomes 5 and -1 becomes 0.
        mPosition = Math.max(0, Math.min(position, mNumber));
        invalidate();
    }

    /**
     * mPosition is not clamped again here.
     */
    public void setNumber(int number) {
        mNumber = number;
        requestLayout();
        invalidate();
    }

    public void setSpace(int space) {
        mSpace = space;
        requestLayout();
    }

    public void setMarginLeft(int marginLeft) {
        mMarginLeft = marginLeft;
        requestLayout();
    }

    public void setMarginRight(int marginRight) {
        mMarginRight = marginRight;
        requestLayout();
    }

    public void setMarginTop(int marginTop) {
        mMarginTop = marginTop;
        requestLayout();
    }

    public void setMarginBottom(int marginBottom) {
        mMarginBottom = marginBottom;
        requestLayout();
    }

    private int starWidth() {
        // The focus bitmap is drawn at the positions worked out from the normal bitmap's size.
        return mNormalImg == null ? 0 : mNormalImg.getWidth();
    }

    private int starHeight() {
        return mNormalImg == null ? 0 : mNormalImg.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 stars 40 px wide, space 10, no margins gives 5*40 + 4*10 = 240; the max stops
        // zero stars from removing a gap.
        int width = mMarginLeft + mMarginRight + mNumber * starWidth() + Math.max(0, mNumber - 1) * mSpace;
        int height = mMarginTop + mMarginBottom + starHeight();
        // resolveSize lets an exact or at-most parent spec override this natural size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mNumber; i++) {
            Bitmap bitmap = i < mPosition ? mFocusImg : mNormalImg;
            if (bitmap != null) {
                // Star i starts at the left margin plus i*(width+space), the same step used in
                // onMeasure and onTouchEvent.
                canvas.drawBitmap(bitmap, mMarginLeft + i * (starWidth() + mSpace), mMarginTop, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps go to default handling when selection is off or no star size is known.
        if (!mEnableSelect || starWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: margin 0, width 40, space 10, tap at x=95 gives 95/50 truncated to 1, so
            // two stars light. A tap in a gap counts toward the star on its left, and setPosition
            // clamps taps past the end.
            int index = (int) ((event.getX() - mMarginLeft) / (starWidth() + mSpace));
            setPosition(index + 1);
        }
        // Claims every event so the view keeps getting the gesture through to ACTION_UP.
        return true;
    }
}
