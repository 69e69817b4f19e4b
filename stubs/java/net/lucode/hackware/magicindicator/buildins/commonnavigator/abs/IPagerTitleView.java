/** Replaces MagicIndicator's IPagerTitleView (library not served): a tab title told how selected it is. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Implemented by Views. CommonNavigator calls onSelected/onDeselected on page selection, onLeave/onEnter as the pager moves. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent: 0 while this title's page is shown, 1 once it is gone; the pager moves towards the next (right) title. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent: 0 while this title's page is off, 1 once it is shown; it enters from the right. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
