/** Replaces MagicIndicator's ViewPagerHelper (library not served): couples a MagicIndicator to a ViewPager. */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {
    /** Forwards the pager's page events to the indicator and shows the pager's current page now. */
    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        if (indicator.mPagerListener == null) {
            indicator.mPagerListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    indicator.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    indicator.onPageScrollStateChanged(state);
                }
            };
        }
        viewPager.removeOnPageChangeListener(indicator.mPagerListener);
        viewPager.addOnPageChangeListener(indicator.mPagerListener);
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
