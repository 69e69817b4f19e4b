/*
 * View proxy for the view_proxy_test layout, set up without Butter Knife. initView finds the
 * container, registers the proxy as its click listener, reads "id" from the argument map and
 * requests the pay list. The request is bound to the proxy's lifecycle and goes through a
 * DialogObserver tied to the host activity. The lifecycle overrides only delegate to the
 * superclass.
 */
package com.draveno.education;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draveno.common.bean.CoinPayBean;
import com.draveno.common.business.TimeModel;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.detail.api.DetailApi;

import java.util.List;
import java.util.Map;

public class TestViewProxy extends RxViewProxy implements View.OnClickListener {
    private ConstraintLayout mContainer;
    private TimeModel mTimeModel;

    /**
     * Returning false skips Butter Knife binding, so views are looked up with findViewById in
     * initView.
     */
    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup parentView) {
        // super.initView runs first so findViewById and the argument map are ready to use.
        super.initView(parentView);
        mContainer = findViewById(R.id.container);
        mContainer.setOnClickListener(this);
        // get returns null when no "id" argument was passed.
        Map<String, String> args = getArgMap();
        String courseId = args.get("id");
        getData(courseId);
    }

    private void getData(String id) {
        // bindToLifecycle ends the request when the proxy's lifecycle ends, so callbacks do not
        // arrive after the view is gone.
        DetailApi.getPayList()
                .compose(this.<List<CoinPayBean>>bindToLifecycle())
                .subscribe(new DialogObserver<List<CoinPayBean>>(getActivity()) {
                    @Override
                    public void onNextTo(List<CoinPayBean> data) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_proxy_test;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void setId(String courseId) {

    }
}
