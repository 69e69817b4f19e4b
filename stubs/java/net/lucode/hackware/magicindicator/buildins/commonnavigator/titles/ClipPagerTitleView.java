/** Replaces MagicIndicator's ClipPagerTitleView (library not served): a title drawn in its clip colour where the indicator covers it. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends View implements IPagerTitleView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private int mTextColor, mClipColor;
    /** The covered part of the width, as fractions from the left edge. */
    private float mClipStart, mClipEnd;

    public ClipPagerTitleView(Context context) {
        super(context);
        mPaint.setTextSize(UIUtil.dip2px(context, 16));
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int width = getPaddingLeft() + (int) Math.ceil(mPaint.measureText(mText)) + getPaddingRight();
        int height = getPaddingTop() + (int) Math.ceil(fm.descent - fm.ascent) + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = (getWidth() - mPaint.measureText(mText)) / 2;
        float baseline = (getHeight() - fm.descent - fm.ascent) / 2;
        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, baseline, mPaint);
        if (mClipEnd <= mClipStart) return;
        canvas.save();
        canvas.clipRect(mClipStart * getWidth(), 0, mClipEnd * getWidth(), getHeight());
        mPaint.setColor(mClipColor);
        canvas.drawText(mText, x, baseline, mPaint);
        canvas.restore();
    }

    private void setClip(float start, float end) {
        mClipStart = start;
        mClipEnd = end;
        invalidate();
    }

    /** The clip follows onLeave/onEnter alone, as the indicator does. */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    /** The indicator moves on to the right: the part still covered is the right one. */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setClip(leavePercent, 1f);
    }

    /** The indicator comes in from the left: the part covered so far is the left one. */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setClip(0f, enterPercent);
    }
}
