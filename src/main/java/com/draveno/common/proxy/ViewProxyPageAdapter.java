/*
 * Serves a fixed list of view proxies as ViewPager pages, using each proxy as the page object and
 * its content view as the page view. Leaving a page only detaches the view; the proxy stays
 * initialised, so coming back re-attaches the same view with its state.
 */
package com.draveno.common.proxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages of a ViewPager made of view proxies. A page's proxy is added on its first visit and kept;
 * the page shown is told it is visible, the page left that it is not.
 */
public class ViewProxyPageAdapter extends PagerAdapter {
    private final BaseProxyMannger mMannger;
    private final List<? extends BaseViewProxy> mViewProxies;
    private BaseViewProxy mCurrent;

    public ViewProxyPageAdapter(BaseProxyMannger mannger, List<? extends BaseViewProxy> viewProxies) {
        mMannger = mannger;
        mViewProxies = viewProxies;
    }

    public void attachViewPager(ViewPager viewPager) {
        viewPager.setAdapter(this);
    }

    @Override
    public int getCount() {
        return mViewProxies.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseViewProxy proxy = mViewProxies.get(position);
        // On the first visit the manager builds the proxy in the container. Later visits re-add
        // the view that destroyItem detached, if it has no parent.
        if (!proxy.isInit()) {
            mMannger.addViewProxy(container, proxy, proxy.getDefaultTag());
        } else if (proxy.getContentView().getParent() == null) {
            container.addView(proxy.getContentView());
        }
        return proxy;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the proxy gets no onDestroy here.
        container.removeView(((BaseViewProxy) object).getContentView());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((BaseViewProxy) object).getContentView();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        BaseViewProxy proxy = (BaseViewProxy) object;
        // ViewPager calls this on each layout pass, so the hints flip only when the primary page
        // changes.
        if (proxy != mCurrent) {
            if (mCurrent != null) mCurrent.setUserVisibleHint(false);
            mCurrent = proxy;
            proxy.setUserVisibleHint(true);
        }
    }
}
