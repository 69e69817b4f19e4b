/*
 * Puts a ViewPager in a FragmentActivity, hands two proxies to ViewProxyPageAdapter through a
 * ViewProxyMannger, and idles the main looper after each page change so the visibility callbacks
 * run. The manager's onResume, onPause and onStop are then called directly in place of the host's
 * lifecycle. A PublishSubject shows through hasObservers whether a stream bound to a proxy is
 * still subscribed.
 */
package com.draveno.common.proxy;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * Pages of view proxies: the page shown is told it is visible; a proxy's requests end with its
 * lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewProxyPageAdapterTest {

    /**
     * Smallest possible proxy: it returns 0 as its layout id and adds nothing else.
     */
    static class Page extends RxViewProxy {
        @Override
        public int getLayoutId() {
            return 0;
        }
    }

    @Test
    public void theShownPageIsVisibleAndRequestsEndWithTheLifecycle() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ViewPager pager = new ViewPager(controller.get());
        pager.setId(android.R.id.list);
        controller.get().setContentView(pager);
        ViewProxyMannger mannger = new ViewProxyMannger(controller.get());
        Page first = new Page(), second = new Page();
        new ViewProxyPageAdapter(mannger, Arrays.asList(first, second)).attachViewPager(pager);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isVisibleToUser);
        // Switching without smooth scroll, then idling, moves visibility from the first page to
        // the second in one step.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isVisibleToUser);
        assertTrue(second.isVisibleToUser);

        mannger.onResume();
        PublishSubject<Integer> source = PublishSubject.create();
        // Bound after onResume, this subscription is dropped by onPause, as the hasObservers check
        // shows.
        source.compose(second.<Integer>bindToLifecycle()).subscribe();
        mannger.onPause();
        assertFalse(source.hasObservers());
        // Bound until destroy, this stream survives onStop and ends only when the proxy is removed
        // from the manager; the removal also detaches the proxy's content view.
        source.compose(second.<Integer>bindUntilOnDestoryEvent()).subscribe();
        mannger.onStop();
        assertTrue(source.hasObservers());
        mannger.removeViewProxy(second);
        assertFalse(source.hasObservers());
        assertNull(second.getContentView().getParent());
    }
}
