/*
 * Builds a BannerViewProxy whose request emits two banners and mounts it through ViewProxyMannger
 * in an empty FragmentActivity. It then taps the pages: the page with an empty link starts
 * nothing, and the page with a link starts WebViewActivity with that link in the "url" extra.
 */
package com.draveno.inside.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.draveno.common.activity.WebViewActivity;
import com.draveno.common.proxy.ViewProxyMannger;
import com.draveno.inside.bean.banner.IBanner;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The banner shows the pages its request gives; a page with a link opens it, one without does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerViewProxyTest {

    /**
     * An IBanner needs only an image address and the data used as its link; an empty string gives
     * a page with no link.
     */
    static IBanner banner(String image, String link) {
        return new IBanner() {
            @Override
            public String getImageUrl() {
                return image;
            }

            @Override
            public String getData() {
                return link;
            }
        };
    }

    @Test
    public void aPageWithALinkOpensIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BannerViewProxy<IBanner> proxy = new BannerViewProxy<IBanner>() {
            @Override
            public Observable<List<IBanner>> getRequest() {
                // Observable.just emits the list as soon as it is subscribed, and page 0 has the
                // empty link.
                return Observable.just(Arrays.asList(banner("https://example.com/1.png", ""),
                        banner("https://example.com/2.png", "https://example.com/act")));
            }
        };
        // Adding the proxy to the content view is what runs getRequest and fills the banner.
        new ViewProxyMannger(activity).addViewProxy(activity.findViewById(android.R.id.content), proxy, proxy.getDefaultTag());
        // The pager is read as the first child of mBanner, so the test depends on that layout.
        ViewPager pager = (ViewPager) proxy.mBanner.getChildAt(0);
        // Measure and layout let the pager create its page views before they are clicked.
        pager.measure(0, 0);
        pager.layout(0, 0, 1000, 300);
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        // The page without a link must start nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The move to page 1 is made without smooth scrolling, so it takes effect at once before
        // child 1 is clicked.
        pager.setCurrentItem(1, false);
        pager.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/act", next.getStringExtra("url"));
    }
}
