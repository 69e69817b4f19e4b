/*
 * Hosts the home practice tab: it mounts a practice list proxy into the content area and puts a
 * slide-down menu on the activity window's decor view, which leads to the brush, history,
 * wrong-question and collection screens. initView builds both pieces once. setUserVisibleHint,
 * which onResume also calls, puts loading behind the login check and then reloads the list. The
 * menu's open state lives in mShowSetting, and only the animator end callbacks change it.
 * onDestroy cancels those animators and detaches the menu from the decor view.
 */
package com.draveno.main.practice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.detail.live.view.dialog.ContainerTopDialogFragment;
import com.draveno.inside.busniess.NotLoginHelper;
import com.draveno.main.R;
import com.draveno.main.practice.activity.PracticeBrushActivity;
import com.draveno.main.practice.activity.PracticeCollectionCategoryActivity;
import com.draveno.main.practice.activity.PracticeHistoryActivity;
import com.draveno.main.practice.proxy.PracticeListViewProxy;
import com.draveno.main.practice.proxy.PracticeSettingViewProxy;

public class HomePracticeViewProxy extends RxViewProxy implements View.OnClickListener {

    /**
     * Passed to NotLoginHelper as the container it works in.
     */
    private ViewGroup mVpContentContainer;
    private ViewGroup mVpContent;
    private View mSetting;
    private ObjectAnimator mSettingEnterAnimation;
    private ObjectAnimator mSettingExitAnimation;
    private View mSettingContainer;
    private View mSettingView;
    private View mBrush;
    private View mHistory;
    private View mWrong;
    private View mCollection;
    private View mClose;
    /**
     * True from the end of an enter animation until the end of the next exit animation;
     * showSettingView and hideSettingView both check it first.
     */
    private boolean mShowSetting;
    private NotLoginHelper mNotLoginHelper;
    private PracticeListViewProxy mPracticeListViewProxy;
    private ViewGroup mDecorView;
    private boolean mIsFirstVisble = true;

    @Override
    public int getLayoutId() {
        return R.layout.view_home_practice;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup container) {
        super.initView(container);
        setDefaultStatusBarPadding();
        mVpContentContainer = findViewById(R.id.vp_content_container);
        mVpContent = findViewById(R.id.vp_content);
        mSetting = findViewById(R.id.setting);
        mSetting.setOnClickListener(this);
        // The menu is built before the list proxy is added, and initData does nothing while
        // mPracticeListViewProxy is still null.
        initSettingView();
        addPracticeListView();

    }

    private void initSettingView() {
        // Inflated without being attached; it is added to the decor view at the end of this
        // method, so it sits in the window's decor view rather than in this tab's layout.
        mSettingContainer = LayoutInflater.from(getActivity()).inflate(R.layout.view_practice_setting, mDecorView, false);
        mSettingContainer.setOnClickListener(this);
        mSettingView = mSettingContainer.findViewById(R.id.setting_view);
        // The top padding equals the status bar height, so the panel's content starts below the
        // status bar once the panel sits at translation 0.
        int statuHeight = CommonAppConfig.statuBarHeight();
        mSettingView.setPadding(mSettingView.getPaddingLeft(), statuHeight, mSettingView.getPaddingRight(), mSettingView.getPaddingBottom());
        // Height is zero until the view has been laid out, so the hiding offset is set in a posted
        // runnable. A 240 px panel ends up at translationY -240, just above its own top edge.
        mSettingView.post(new Runnable() {
            @Override
            public void run() {
                if (mSettingView != null) {
                    mSettingView.setTranslationY(-mSettingView.getHeight());
                }
            }
        });
        mBrush = mSettingContainer.findViewById(R.id.brush);
        mHistory = mSettingContainer.findViewById(R.id.history);
        mWrong = mSettingContainer.findViewById(R.id.wrong);
        mCollection = mSettingContainer.findViewById(R.id.collection);
        mClose = mSettingContainer.findViewById(R.id.close);
        mBrush.setOnClickListener(this);
        mHistory.setOnClickListener(this);
        mWrong.setOnClickListener(this);
        mCollection.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mDecorView = (ViewGroup) getActivity().getWindow().getDecorView();

        // The add is skipped when a view with id setting_container is already in the decor view,
        // so a second instance on the same activity does not stack another menu. onDestroy removes
        // the menu by the same id, and onClick matches the container by that id too.
        if (mDecorView != null && mDecorView.findViewById(R.id.setting_container) == null) {
            mDecorView.addView(mSettingContainer);
        }
    }

    /**
     * Delegates to the list proxy. The NotLoginHelper refresh callback also calls it.
     */
    private void initData() {
        if (mPracticeListViewProxy != null) {
            mPracticeListViewProxy.initData();
        }

    }

    private void addPracticeListView() {
        mPracticeListViewProxy = new PracticeListViewProxy();
        // Mounts the list proxy into vp_content through the proxy manager, under the proxy's
        // default tag.
        getViewProxyMannger().addViewProxy(mVpContent, mPracticeListViewProxy, mPracticeListViewProxy.getDefaultTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume counts as the tab becoming visible, so the list reloads on every return to
        // this screen when the login check passes.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Created lazily on the first visibility change, after initView has found
        // mVpContentContainer.
        if (mNotLoginHelper == null) {
            mNotLoginHelper = new NotLoginHelper("立即登录，查看练习", mVpContentContainer, getViewProxyMannger()) {
                @Override
                public void refreshData() {
                    initData();
                }
            };
        }
        // When the helper intercepts, nothing is loaded, whatever isVisibleToUser is.
        if (mNotLoginHelper.interceptNotLoginRequest()) {
            return;
        }
        if (mIsFirstVisble) {
            mIsFirstVisble = false;
        }
        // Calls for a hidden tab stop here, so only a visible tab fetches data.
        if (!isVisibleToUser) return;
        initData();
    }

    private void showSettingView() {
        if (mShowSetting) return;
        // Built fresh on every open from the current height, so the panel slides exactly its own
        // height, from -height to 0.
        mSettingEnterAnimation = ObjectAnimator.ofFloat(mSettingView, "translationY", -mSettingView.getHeight(), 0);
        mSettingEnterAnimation.setInterpolator(new LinearInterpolator());
        mSettingEnterAnimation.setDuration(300);
        mSettingEnterAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // The flag flips only when the slide finishes, so during the 300 ms entry
                // hideSettingView still sees false and returns at once.
                mShowSetting = true;
            }
        });
        // The container is made visible before the slide starts so the moving panel can be seen;
        // the hide path sets it back to INVISIBLE.
        mSettingContainer.setVisibility(View.VISIBLE);
        mSettingEnterAnimation.start();
    }

    private void hideSettingView() {
        if (!mShowSetting) return;
        mSettingExitAnimation = ObjectAnimator.ofFloat(mSettingView, "translationY", 0, -mSettingView.getHeight());
        mSettingExitAnimation.setInterpolator(new LinearInterpolator());
        mSettingExitAnimation.setDuration(300);
        mSettingExitAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (mSettingContainer != null) {
                    // Hidden only after the slide-out ends, so the panel stays visible while it
                    // moves up.
                    mSettingContainer.setVisibility(View.INVISIBLE);
                }
                mShowSetting = false;
            }
        });
        mSettingExitAnimation.start();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.setting) {
            showSettingView();
        } else if (i == R.id.setting_container) {
            hideSettingView();
        } else if (i == R.id.close) {
            hideSettingView();
        } else if (i == R.id.brush) {
            forwardPracticeBrush();
        } else if (i == R.id.history) {
            forwardPracticeHistory();
        } else if (i == R.id.wrong) {
            forwardPracticeWrong();
        } else if (i == R.id.collection) {
            forwardPracticeCollection();
        }
    }

    public void forwardPracticeBrush() {
        // Each navigation action starts the slide-out first, so the menu is closing while the next
        // screen opens.
        hideSettingView();
        startActivity(PracticeBrushActivity.class);
    }

    public void forwardPracticeHistory() {
        hideSettingView();
        startActivity(PracticeHistoryActivity.class);

    }

    public void forwardPracticeWrong() {
        hideSettingView();
        PracticeCollectionCategoryActivity.forward(getActivity(), PracticeCollectionCategoryActivity.WRONG_CATEGORY);
    }

    public void forwardPracticeCollection() {
        hideSettingView();
        PracticeCollectionCategoryActivity.forward(getActivity(), PracticeCollectionCategoryActivity.COLLECTION_CATEGORY);
    }

    @Override
    public void onDestroy() {
        // Stops any running slide, then clears listeners and update listeners so the animators
        // keep no callbacks into this proxy.
        if (mSettingContainer != null) {
            mSettingContainer.clearAnimation();
        }
        if (mSettingEnterAnimation != null) {
            mSettingEnterAnimation.cancel();
            mSettingEnterAnimation.removeAllListeners();
            mSettingEnterAnimation.removeAllUpdateListeners();
        }
        if (mSettingExitAnimation != null) {
            mSettingExitAnimation.cancel();
            mSettingExitAnimation.removeAllListeners();
            mSettingExitAnimation.removeAllUpdateListeners();
        }
        // The menu belongs to the activity's decor view, not to this proxy's layout, so it has to
        // be removed here or it stays on screen after the tab is destroyed.
        if (mDecorView != null && mDecorView.findViewById(R.id.setting_container) != null) {
            mDecorView.removeView(mDecorView.findViewById(R.id.setting_container));
        }
        super.onDestroy();
    }

    private void openPracticeSettingDialog() {
        ContainerTopDialogFragment containerTopDialogFragment = new ContainerTopDialogFragment();
        PracticeSettingViewProxy mPracticeSettingViewProxy = new PracticeSettingViewProxy();
        containerTopDialogFragment.setTransparent(true);
        containerTopDialogFragment.setViewProxy(mPracticeSettingViewProxy, getViewProxyChildMannger());
        containerTopDialogFragment.show(getActivity().getSupportFragmentManager());
    }


}
