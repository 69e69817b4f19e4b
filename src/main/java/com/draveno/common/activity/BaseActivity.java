/*
 * Base of every screen. onCreate sets the layout from getLayoutId, optionally binds ButterKnife,
 * wires an optional back button, emits CREATE and then calls init. Each lifecycle callback emits
 * the matching RxViewProxy event into a BehaviorSubject that bindToLifecycle and
 * bindUntilOnDestoryEvent build on. The callbacks also forward to the ViewProxyMannger, but only
 * once getViewProxyMannger has created it.
 */
package com.draveno.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.R;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.proxy.ViewProxyMannger;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's screens: sets the layout, binds its views, runs init() and hands its
 * lifecycle on to its view proxies. Requests composed with bindToLifecycle or
 * bindUntilOnDestoryEvent end with the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected ViewProxyMannger mViewProxyMannger;
    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a stream bound after
     * onResume still receives the current state.
     */
    private final BehaviorSubject<Integer> mLifecycle = BehaviorSubject.create();
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife.bind and findViewById, or they find no views.
        setContentView(getLayoutId());
        if (shouldBindButterKinfe()) {
            mUnbinder = ButterKnife.bind(this);
        }
        // Optional: layouts without btn_back simply get no handler.
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // CREATE is emitted before init, so streams bound inside init already see it.
        mLifecycle.onNext(RxViewProxy.CREATE);
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();

    protected boolean shouldBindButterKinfe() {
        return true;
    }

    /** Shows the title in the screen's title bar. */
    public void setTabTitle(String title) {
        TextView titleView = findViewById(R.id.titleView);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTabTitle(int titleRes) {
        setTabTitle(getString(titleRes));
    }

    /** Keeps the screen's content below the status bar. */
    public void setDefaultStatusBarPadding() {
        View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.setPadding(content.getPaddingLeft(), CommonAppConfig.statuBarHeight(),
                    content.getPaddingRight(), content.getPaddingBottom());
        }
    }

    public ViewProxyMannger getViewProxyMannger() {
        // Created lazily. Every forward below skips while this field is still null.
        if (mViewProxyMannger == null) {
            mViewProxyMannger = new ViewProxyMannger(this);
        }
        return mViewProxyMannger;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return RxViewProxy.bind(mLifecycle, false);
    }

    public <T> ObservableTransformer<T, T> bindUntilOnDestoryEvent() {
        return RxViewProxy.bind(mLifecycle, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycle.onNext(RxViewProxy.START);
        if (mViewProxyMannger != null) mViewProxyMannger.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart emits no lifecycle event and is only forwarded to the proxies.
        if (mViewProxyMannger != null) mViewProxyMannger.onReStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycle.onNext(RxViewProxy.RESUME);
        if (mViewProxyMannger != null) mViewProxyMannger.onResume();
    }

    @Override
    protected void onPause() {
        // On the way down the event and the forwarding run before super, the reverse of onStart
        // and onResume, which run after super.
        mLifecycle.onNext(RxViewProxy.PAUSE);
        if (mViewProxyMannger != null) mViewProxyMannger.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycle.onNext(RxViewProxy.STOP);
        if (mViewProxyMannger != null) mViewProxyMannger.onStop();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mViewProxyMannger != null) mViewProxyMannger.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // If a proxy reports that it handled back, the default back behaviour is skipped.
        if (mViewProxyMannger != null && mViewProxyMannger.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mLifecycle.onNext(RxViewProxy.DESTROY);
        if (mViewProxyMannger != null) mViewProxyMannger.onDestroy();
        // Unbinding comes after DESTROY is emitted and the proxies are told, so the bound views
        // are still set during those steps.
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDestroy();
    }
}
