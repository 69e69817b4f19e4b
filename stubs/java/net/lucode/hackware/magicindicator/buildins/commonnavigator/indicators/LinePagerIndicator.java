/** Replaces MagicIndicator's LinePagerIndicator (library not served): a rounded line under the current title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Collections;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the title less xOffset at each end. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text less xOffset at each end. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth long, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private List<View> mTitles = Collections.emptyList();
    private int mMode = MODE_MATCH_EDGE, mPosition;
    private float mOffset, mLineHeight, mLineWidth, mXOffset, mYOffset, mRoundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
        invalidate();
    }

    /** Distance from the bottom edge to the line. */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setColors(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        mTitles = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles.isEmpty()) return;
        int last = mTitles.size() - 1;
        float[] from = edges(mTitles.get(Math.max(0, Math.min(mPosition, last))));
        float[] to = edges(mTitles.get(Math.max(0, Math.min(mPosition + 1, last))));
        mLine.set(from[0] + (to[0] - from[0]) * mOffset, getHeight() - mYOffset - mLineHeight,
                from[1] + (to[1] - from[1]) * mOffset, getHeight() - mYOffset);
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }

    /** Left and right end of the line under a title, in this view's (the title row's) coordinates. */
    private float[] edges(View title) {
        if (mMode == MODE_EXACTLY) {
            float center = (title.getLeft() + title.getRight()) / 2f;
            return new float[]{center - mLineWidth / 2, center + mLineWidth / 2};
        }
        if (mMode == MODE_WRAP_CONTENT) {
            Rect text = UIUtil.contentBounds(title);
            return new float[]{title.getLeft() + text.left + mXOffset, title.getLeft() + text.right - mXOffset};
        }
        return new float[]{title.getLeft() + mXOffset, title.getRight() - mXOffset};
    }
}
