/** Replaces MagicIndicator's IPagerIndicator (library not served): the mark that follows the pager under the titles. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** Implemented by Views that CommonNavigator lays behind its titles, in the titles' coordinates. */
public interface IPagerIndicator {
    void onPositionDataProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
