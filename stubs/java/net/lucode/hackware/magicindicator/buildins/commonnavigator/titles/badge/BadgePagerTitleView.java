/** Replaces MagicIndicator's BadgePagerTitleView (library not served): a title with a badge view placed by rules. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView mInner;
    private View mBadge;
    private BadgeRule mXRule, mYRule;
    private boolean mAutoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView inner) {
        if (mInner != null) removeView((View) mInner);
        mInner = inner;
        if (inner != null) addView((View) inner, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Null removes the badge. */
    public void setBadgeView(View badge) {
        if (mBadge != null) removeView(mBadge);
        mBadge = badge;
        if (badge != null) addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Where the badge's left edge goes. */
    public void setXBadgeRule(BadgeRule rule) {
        mXRule = rule;
        requestLayout();
    }

    /** Where the badge's top edge goes. */
    public void setYBadgeRule(BadgeRule rule) {
        mYRule = rule;
        requestLayout();
    }

    /** Whether selecting the title removes its badge (the default). */
    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBadge == null || mInner == null) return;
        View inner = (View) mInner;
        Rect text = UIUtil.contentBounds(inner);
        text.offset(inner.getLeft(), inner.getTop());
        int x = mXRule == null ? mBadge.getLeft() : anchor(text, mXRule.getAnchor()) + mXRule.getOffset();
        int y = mYRule == null ? mBadge.getTop() : anchor(text, mYRule.getAnchor()) + mYRule.getOffset();
        mBadge.layout(x, y, x + mBadge.getMeasuredWidth(), y + mBadge.getMeasuredHeight());
    }

    private static int anchor(Rect text, BadgeAnchor anchor) {
        return anchor == BadgeAnchor.CONTENT_RIGHT ? text.right : text.top;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInner != null) mInner.onSelected(index, totalCount);
        if (mAutoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInner != null) mInner.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInner != null) mInner.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInner != null) mInner.onEnter(index, totalCount, enterPercent, leftToRight);
    }
}
