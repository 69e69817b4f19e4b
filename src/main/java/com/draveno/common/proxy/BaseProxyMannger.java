package com.draveno.common.proxy;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the view proxies of a screen by tag, adds them into their parents and hands the screen's
 * lifecycle on to them.
 */
public abstract class BaseProxyMannger {
    private final Activity mActivity;
    private final Map<String, BaseViewProxy> mProxies = new LinkedHashMap<>();
    private boolean mStarted;
    private boolean mResumed;

    public BaseProxyMannger(Activity activity) {
        mActivity = activity;
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity) mActivity;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mActivity);
    }

    /** Builds the proxy into the parent; one already added under the tag is removed first. */
    public void addViewProxy(ViewGroup parent, BaseViewProxy proxy, String tag) {
        BaseViewProxy old = mProxies.get(tag);
        if (old != null && old != proxy) {
            removeViewProxy(old);
        }
        mProxies.put(tag, proxy);
        proxy.create(this, parent);
        if (mStarted) proxy.onStart();
        if (mResumed) proxy.onResume();
    }

    /** Takes the proxy's view out of its parent and ends its lifecycle. */
    public void removeViewProxy(BaseViewProxy proxy) {
        if (!mProxies.values().remove(proxy)) {
            return;
        }
        ViewGroup view = proxy.getContentView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        proxy.onDestroy();
    }

    private List<BaseViewProxy> proxies() {
        return new ArrayList<>(mProxies.values());
    }

    public void onStart() {
        mStarted = true;
        for (BaseViewProxy proxy : proxies()) proxy.onStart();
    }

    public void onReStart() {
        for (BaseViewProxy proxy : proxies()) proxy.onReStart();
    }

    public void onResume() {
        mResumed = true;
        for (BaseViewProxy proxy : proxies()) proxy.onResume();
    }

    public void onPause() {
        mResumed = false;
        for (BaseViewProxy proxy : proxies()) proxy.onPause();
    }

    public void onStop() {
        mStarted = false;
        for (BaseViewProxy proxy : proxies()) proxy.onStop();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseViewProxy proxy : proxies()) proxy.onActivityResult(requestCode, resultCode, data);
    }

    /** True when one of the proxies took the back press. */
    public boolean onBackPressed() {
        for (BaseViewProxy proxy : proxies()) {
            if (proxy.onBackPressed()) return true;
        }
        return false;
    }

    public void onDestroy() {
        for (BaseViewProxy proxy : proxies()) {
            mProxies.values().remove(proxy);
            proxy.onDestroy();
        }
    }
}
