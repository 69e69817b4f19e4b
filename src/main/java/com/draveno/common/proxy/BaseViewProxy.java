package com.draveno.common.proxy;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.draveno.common.CommonAppConfig;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.Map;

/**
 * A part of a screen with its own layout and lifecycle, like a light fragment. A manager
 * ({@link BaseProxyMannger}) inflates its layout into a parent, calls initView once, and hands on
 * the activity's lifecycle until the proxy is removed.
 */
public abstract class BaseViewProxy {
    protected ViewGroup mContentView;
    protected boolean isVisibleToUser;
    private BaseProxyMannger mViewProxyMannger;
    private ViewProxyMannger mChildMannger;
    private final Map<String, Object> mArgMap = new HashMap<>();
    private Unbinder mUnbinder;
    private boolean mIsInit;

    public abstract int getLayoutId();

    /** Builds the content view in the parent; called by the manager when the proxy is added. */
    void create(BaseProxyMannger mannger, ViewGroup parent) {
        mViewProxyMannger = mannger;
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            mContentView = new FrameLayout(getActivity());
        } else {
            mContentView = (ViewGroup) mannger.getLayoutInflater().inflate(layoutId, parent, false);
        }
        parent.addView(mContentView);
        mIsInit = true;
        initView(mContentView);
    }

    protected void initView(ViewGroup contentView) {
        if (shouldBindButterKinfe()) {
            mUnbinder = ButterKnife.bind(this, contentView);
        }
    }

    protected boolean shouldBindButterKinfe() {
        return true;
    }

    public boolean isInit() {
        return mIsInit;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    /** Keeps the content below the status bar. */
    protected void setDefaultStatusBarPadding() {
        mContentView.setPadding(mContentView.getPaddingLeft(), CommonAppConfig.statuBarHeight(),
                mContentView.getPaddingRight(), mContentView.getPaddingBottom());
    }

    /** Sets the click listener of the view with this id. */
    public void setOnClickListner(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public FragmentActivity getActivity() {
        return mViewProxyMannger == null ? null : mViewProxyMannger.getActivity();
    }

    public ViewGroup getContentView() {
        return mContentView;
    }

    /** The manager that added this proxy. */
    public BaseProxyMannger getViewProxyMannger() {
        return mViewProxyMannger;
    }

    /** A manager for proxies placed inside this one; they follow this proxy's lifecycle. */
    public ViewProxyMannger getViewProxyChildMannger() {
        if (mChildMannger == null) {
            mChildMannger = new ViewProxyMannger(getActivity());
        }
        return mChildMannger;
    }

    public String getDefaultTag() {
        return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    /** Moves the content view into another parent. */
    public void changeViewParent(ViewGroup parent) {
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        parent.addView(mContentView);
    }

    public void putArgs(String key, Object value) {
        mArgMap.put(key, value);
    }

    public Map getArgMap() {
        return mArgMap;
    }

    /** Shows the data handed on last (e.g. through putArgs); subclasses redraw here. */
    public void notifyDataChanged() {
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
    }

    public String getString(int res) {
        return getActivity().getString(res);
    }

    public String getString(int res, Object... args) {
        return getActivity().getString(res, args);
    }

    public int getColor(int res) {
        return ContextCompat.getColor(getActivity(), res);
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getActivity());
    }

    public void startActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /** The result comes back through the activity's onActivityResult to every proxy. */
    public void startActivityForResult(Intent intent, int requestCode) {
        getActivity().startActivityForResult(intent, requestCode);
    }

    public void onStart() {
        if (mChildMannger != null) mChildMannger.onStart();
    }

    public void onReStart() {
        if (mChildMannger != null) mChildMannger.onReStart();
    }

    public void onResume() {
        if (mChildMannger != null) mChildMannger.onResume();
    }

    public void onPause() {
        if (mChildMannger != null) mChildMannger.onPause();
    }

    public void onStop() {
        if (mChildMannger != null) mChildMannger.onStop();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mChildMannger != null) mChildMannger.onActivityResult(requestCode, resultCode, data);
    }

    /** True when this proxy took the back press. */
    public boolean onBackPressed() {
        return mChildMannger != null && mChildMannger.onBackPressed();
    }

    public void onDestroy() {
        if (mChildMannger != null) mChildMannger.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mIsInit = false;
    }
}
