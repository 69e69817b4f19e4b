/** Replaces MagicIndicator's CommonNavigator (library not served): a scrolling row of titles over an indicator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView mScroller;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private final List<View> mTitleViews = new ArrayList<>();
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private int mSelected, mPosition, mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mOffset;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        mScroller = new HorizontalScrollView(context);
        mScroller.setHorizontalScrollBarEnabled(false);
        mScroller.setOverScrollMode(OVER_SCROLL_NEVER);
        mScroller.setFillViewport(true);
        addView(mScroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContent = new FrameLayout(context);
        mScroller.addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContent.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) return;
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        rebuild();
    }

    /** The row holding the title views; it stays the same across notifyDataSetChanged. */
    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    private void rebuild() {
        mTitleContainer.removeAllViews();
        mTitleViews.clear();
        if (mIndicator != null) mContent.removeView((View) mIndicator);
        mIndicator = null;
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            mTitleContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            mTitleViews.add(title);
        }
        if (mAdapter != null) mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) {
            // The indicator goes beneath the titles and gets the title views themselves, not the
            // library's computed position data. It must find each title's place on its own.
            mContent.addView((View) mIndicator, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mIndicator.onPositionDataProvide(mTitleViews);
        }
        mSelected = Math.max(0, Math.min(mSelected, count - 1));
        select(mSelected);
        onPageScrolled(mSelected, 0, 0);
    }

    /** The pager reports its left page and how far (0..1) it has moved on to the next one. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        int count = mTitleViews.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleViews.get(i);
            // Every title is told leftToRight as true whichever way the swipe runs, whereas the
            // library works out the direction. Titles outside the current pair are set fully left.
            if (i == position) title.onLeave(i, count, positionOffset, true);
            else if (i == position + 1) title.onEnter(i, count, positionOffset, true);
            else title.onLeave(i, count, 1f, true);
        }
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        follow();
    }

    public void onPageSelected(int position) {
        mSelected = position;
        select(position);
        // A jump (or a first show) brings no scroll events of its own while the pager rests.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) onPageScrolled(position, 0, 0);
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    private void select(int position) {
        int count = mTitleViews.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleViews.get(i);
            if (i == position) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
    }

    /** Scrolls the row so the current place between titles sits in the middle. */
    private void follow() {
        if (mTitleViews.isEmpty() || mScroller.getWidth() == 0) return;
        int last = mTitleViews.size() - 1;
        View from = mTitleViews.get(Math.max(0, Math.min(mPosition, last)));
        View to = mTitleViews.get(Math.max(0, Math.min(mPosition + 1, last)));
        float fromX = (from.getLeft() + from.getRight()) / 2f, toX = (to.getLeft() + to.getRight()) / 2f;
        // This always centres the point between the two title centres. The library's adjust mode,
        // scroll pivot and smooth scroll have no counterpart here.
        mScroller.scrollTo((int) (fromX + (toX - fromX) * mOffset - mScroller.getWidth() / 2f), 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        follow();
    }
}
