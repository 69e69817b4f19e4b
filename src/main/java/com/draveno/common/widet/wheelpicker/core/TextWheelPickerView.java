/*
 * Draws a vertical picker whose whole position is one float, mScrollY, moved by drags,
 * OverScroller flings and the settling step. The selected index is derived from it by rounding to
 * a row and wrapping by the item count. A release starts a fling. computeScroll follows it each
 * frame and, when it ends, starts a short scroll to the nearest row. The adapter's change callback
 * stops any motion and snaps to a row for the new values.
 */
package com.draveno.common.widet.wheelpicker.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.List;

/**
 * A wheel of texts: five rows shown, the middle one is the selection. A drag or fling turns the
 * wheel and it settles on the nearest row. Circular, it runs on past the last text to the first;
 * otherwise it stops at the ends. Texts of items that are not enabled are drawn faded.
 */
public class TextWheelPickerView extends View {
    /**
     * onMeasure asks for this many rows; onDraw paints one more on each side for rows partly shown
     * while turning.
     */
    private static final int VISIBLE_ROWS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final int mRowHeight;
    private TextWheelAdapter mAdapter;
    private boolean mCircular = true;
    /** How far the wheel has turned, in px: row i is the selection at i * mRowHeight. */
    private float mScrollY;
    private float mLastY;
    private VelocityTracker mVelocityTracker;

    public TextWheelPickerView(Context context) {
        this(context, null);
    }

    public TextWheelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 40dp per row, e.g. 120 px at density 3.
        mRowHeight = (int) (40 * density);
        // 17sp, so the text follows the user's font scale.
        mPaint.setTextSize(17 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mScroller = new OverScroller(context);
    }

    public void setAdapter(TextWheelAdapter adapter) {
        mAdapter = adapter;
        adapter.setOnChanged(() -> {
            mScroller.forceFinished(true);
            // Keeps the wrapped index under the new count, e.g. row 7 with 5 new values gives
            // floorMod 2 and scroll 2 rows; with no values it is 0.
            mScrollY = Math.min(Math.max(0, getSelectedIndex()), Math.max(0, count() - 1)) * mRowHeight;
            invalidate();
        });
        invalidate();
    }

    public void setCircular(boolean circular) {
        mCircular = circular;
        invalidate();
    }

    /** Index in the adapter's values of the middle row (0 while there are none). */
    public int getSelectedIndex() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest row, then wraps so negative turns map into range: mScrollY of -1
        // row with 5 items gives index 4.
        return Math.floorMod(Math.round(mScrollY / mRowHeight), count);
    }

    public void setSelectedIndex(int index) {
        mScroller.forceFinished(true);
        // The index is taken as given; getSelectedIndex wraps it by the count.
        mScrollY = (float) index * mRowHeight;
        invalidate();
    }

    private int count() {
        // No adapter and an empty list both count as 0, which drawing and touch treat as nothing
        // to show.
        return mAdapter == null ? 0 : mAdapter.getValues().size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is five rows unless the parent fixes or limits it; width takes what the parent
        // gives.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(VISIBLE_ROWS * mRowHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        mPaint.setColor(0xFFEEEEEE);
        // The two lines frame the middle row and are drawn even with no items.
        canvas.drawLine(0, centerY - mRowHeight / 2f, getWidth(), centerY - mRowHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mRowHeight / 2f, getWidth(), centerY + mRowHeight / 2f, mPaint);
        if (count == 0) {
            return;
        }
        List<Item> values = mAdapter.getValues();
        // Row number before wrapping; on a circular wheel it can be negative or past the count.
        int middle = Math.round(mScrollY / mRowHeight);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Seven rows, middle-3 to middle+3: the five visible ones plus one partly shown at each
        // edge.
        for (int row = middle - VISIBLE_ROWS / 2 - 1; row <= middle + VISIBLE_ROWS / 2 + 1; row++) {
            if (!mCircular && (row < 0 || row >= count)) {
                continue;
            }
            Item item = values.get(Math.floorMod(row, count));
            // The row at mScrollY sits at the centre, e.g. row height 120 and mScrollY 150 put row
            // 1 at centerY - 30.
            float y = centerY + row * mRowHeight - mScrollY;
            boolean selected = row == middle;
            // A disabled item stays faded even when it is in the middle.
            mPaint.setColor(!item.mEnabled ? 0xFFDDDDDD : selected ? 0xFF333333 : 0xFF999999);
            mPaint.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Shifting by half of ascent plus descent centres the glyphs on y.
            canvas.drawText(String.valueOf(item.getText()), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            // With no items the view does not take the gesture.
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Keeps scrolling parents from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up lowers event.getY(), which raises mScrollY and turns to later
                // rows.
                mScrollY = clamp(mScrollY + mLastY - event.getY());
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                // px per second, negated so an upward fling raises mScrollY as a drag does.
                int velocity = (int) -mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                // Cleared so the next gesture obtains a fresh tracker.
                mVelocityTracker = null;
                // A circular wheel gets bounds of half the int range, so a fling is practically
                // unbounded. Otherwise it stops between the first and the last row.
                int min = mCircular ? Integer.MIN_VALUE / 2 : 0;
                int max = mCircular ? Integer.MAX_VALUE / 2 : (count() - 1) * mRowHeight;
                mScroller.fling(0, (int) mScrollY, 0, velocity, 0, 0, min, max);
                // If the fling has already finished, this snaps at once; otherwise it only asks
                // for frames and computeScroll takes over.
                settle();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Both the fling and the settling scroll advance here; false when nothing is moving.
        if (mScroller.computeScrollOffset()) {
            mScrollY = clamp(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                // After the fling, settle starts a short scroll; when that ends on a row, settle
                // starts nothing and the frames stop.
                settle();
            }
            invalidate();
        }
    }

    /** Once the fling has run out, turns on to the nearest row. */
    private void settle() {
        if (!mScroller.isFinished()) {
            invalidate();
            return;
        }
        // Nearest row, e.g. height 120 and mScrollY 170 give round(1.42) = 1, target 120, a scroll
        // of -50.
        int target = Math.round(mScrollY / mRowHeight) * mRowHeight;
        // Compared after truncation, so a position already on a row, such as 120.0, starts no
        // scroll.
        if (target != (int) mScrollY) {
            mScroller.startScroll(0, (int) mScrollY, 0, target - (int) mScrollY);
        }
        invalidate();
    }

    private float clamp(float scrollY) {
        // With no items (count - 1) * mRowHeight is negative, and the outer max gives 0.
        return mCircular ? scrollY : Math.max(0, Math.min(scrollY, (count() - 1) * mRowHeight));
    }

    /**
     * A row of the wheel: the text shown and whether it can be picked (drawn faded if not); the key
     * is not kept.
     */
    public static class Item {
        private final CharSequence mText;
        private final boolean mEnabled;

        public Item(String key, CharSequence text, boolean enabled) {
            mText = text;
            mEnabled = enabled;
        }

        public CharSequence getText() {
            return mText;
        }
    }
}
