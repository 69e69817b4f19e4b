/*
 * getItemOffsets reserves the gap on the correct side, and onDraw paints that same rectangle with
 * mPaint. Both use isHorizontal and isLast, so the reserved space and the painted space always
 * agree.
 */
package com.draveno.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap between the rows of a list, filled with a colour (a colour with no alpha leaves it
 * clear): width dp after each item of a horizontal list, height dp below each item of a vertical
 * one. The last item gets no gap.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mWidth;
    private final int mHeight;

    public ItemDecoration(Context context, int color, float widthDp, float heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels with rounding; for example, 1 dp at density 2.75 gives 2.75 + 0.5
        // = 3.25, truncated to 3 px.
        mWidth = (int) (widthDp * density + 0.5f);
        mHeight = (int) (heightDp * density + 0.5f);
        mPaint.setColor(color);
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Only a horizontal LinearLayoutManager, or a subclass such as GridLayoutManager, counts
        // as horizontal; any other manager gets the vertical bottom gap.
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
    }

    private static boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter nothing counts as last, so every item gets a gap.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item gets neither an offset nor a fill, so the list ends flush.
        if (isLast(view, parent)) {
            return;
        }
        if (isHorizontal(parent)) {
            outRect.right = mWidth;
        } else {
            outRect.bottom = mHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (horizontal) {
                // Paints exactly the strip that getItemOffsets reserved to the right of the child,
                // from its top to its bottom.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mWidth, child.getBottom(), mPaint);
            } else {
                // Paints the reserved strip below the child, across its width.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mHeight, mPaint);
            }
        }
    }
}
