/*
 * Checks that TabButtonGroup and a ViewPager keep each other in step in both directions. A
 * three-page pager with blank pages and a group of three radio buttons are placed in one layout
 * and linked by setViewPager. The test then drives them through tab clicks, direct pager changes
 * and setCurPosition.
 */
package com.draveno.common.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bottom tabs switch the pager, and the pager's page marks its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TabButtonGroupTest {

    @Test
    public void tabsAndPagerFollowEachOther() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // A minimal adapter with three pages; each page is a blank View that also serves as its
        // own key, so isViewFromObject compares identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        TabButtonGroup group = new TabButtonGroup(activity);
        for (int i = 0; i < 3; i++) {
            group.addView(new RadioButton(activity));
        }
        LinearLayout root = new LinearLayout(activity);
        root.addView(pager);
        root.addView(group);
        activity.setContentView(root);
        // Linked only after both views are in the activity's layout.
        group.setViewPager(pager);
        RadioButton first = (RadioButton) group.getChildAt(0);
        RadioButton third = (RadioButton) group.getChildAt(2);
        // Right after linking, tab 0 is checked, matching pager page 0.
        assertTrue(first.isChecked());

        // A click on tab 2 must move the pager and mark that tab both checked and selected,
        // clearing both states on tab 0.
        third.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(third.isChecked() && third.isSelected());
        assertFalse(first.isChecked() || first.isSelected());

        // Moving the pager directly must move the check to tab 1 and off tab 2.
        pager.setCurrentItem(1);
        assertTrue(((RadioButton) group.getChildAt(1)).isChecked());
        assertFalse(third.isChecked());

        // setCurPosition must drive the pager back to page 0 and check the first tab.
        group.setCurPosition(0);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(first.isChecked());
    }
}
