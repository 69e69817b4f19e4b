/*
 * Shows the practice list through a view proxy, plus a settings panel that slides down from the
 * top. init sets the status-bar padding, inflates the panel, attaches it to the window's decor
 * view and adds the list proxy. Each resume goes through setUserVisibleHint, where NotLoginHelper
 * can stop a logged-out user before the list loads. The panel moves by translationY animations
 * guarded by mShowSetting, which flips only when an animation ends. Menu items close the panel
 * before opening other practice screens, and onDestroy cancels the animators and removes the panel
 * from the decor view.
 */
package com.draveno.main.spread.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.inside.busniess.NotLoginHelper;
import com.draveno.main.R;
import com.draveno.main.practice.activity.PracticeBrushActivity;
import com.draveno.main.practice.activity.PracticeCollectionCategoryActivity;
import com.draveno.main.practice.activity.PracticeHistoryActivity;
import com.draveno.main.practice.proxy.PracticeListViewProxy;

/**
 * 首页 练习
 */

public class HomePracticActivity extends BaseActivity implements View.OnClickListener {
    private ViewGroup mVpContentContainer;
    private ViewGroup mVpContent;
    private NotLoginHelper mNotLoginHelper;
    private boolean mIsFirstVisble = true;
    private PracticeListViewProxy mPracticeListViewProxy;
    private View mSetting;
    private View mSettingContainer;
    private View mSettingView;

    private View mBrush;
    private View mHistory;
    private View mWrong;
    private View mCollection;
    private View mClose;

    /**
     * Becomes true only when the enter animation ends and false only when the exit animation ends.
     * A hide request during the enter animation is therefore ignored.
     */
    private boolean mShowSetting;
    private ViewGroup mDecorView;
    private ObjectAnimator mSettingEnterAnimation;
    private ObjectAnimator mSettingExitAnimation;

    @Override
    public int getLayoutId() {
        return R.layout.view_home_practice_activity;
    }

    @Override
    public void init() {
        setDefaultStatusBarPadding();
        mVpContentContainer = findViewById(R.id.vp_content_container);
        mVpContent = findViewById(R.id.vp_content);
        mSetting = findViewById(R.id.setting);
        mSetting.setOnClickListener(this);
        initSettingView();
        addPracticeListView();
    }


    private void initSettingView() {
        // Not attached here; it is added to the decor view below so that it covers the whole
        // window.
        mSettingContainer = LayoutInflater.from(this).inflate(R.layout.view_practice_setting, mDecorView, false);
        mSettingContainer.setOnClickListener(this);
        mSettingView = mSettingContainer.findViewById(R.id.setting_view);
        int statuBarHeight = CommonAppConfig.statuBarHeight();
        // Top padding equals the status bar height, so the panel content starts below the status
        // bar.
        mSettingView.setPadding(mSettingView.getPaddingLeft(), statuBarHeight, mSettingView.getPaddingRight(), mSettingView.getPaddingBottom());
        // Posted so that it runs after layout, when getHeight is no longer 0. It moves the panel
        // up by its full height so it starts off screen.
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
        mDecorView = (ViewGroup) getWindow().getDecorView();
        // Looks up R.id.setting_container in the decor view first, so the panel is not added a
        // second time.
        if (mDecorView != null && mDecorView.findViewById(R.id.setting_container) == null) {
            mDecorView.addView(mSettingContainer);
        }
    }

    private void initData() {
        if (mPracticeListViewProxy != null) {
            mPracticeListViewProxy.initData();
        }
    }

    private void addPracticeListView() {
        mPracticeListViewProxy = new PracticeListViewProxy();
        // Puts the proxy into mVpContent under its default tag, through the activity's view proxy
        // manager.
        getViewProxyMannger().addViewProxy(mVpContent, mPracticeListViewProxy, mPracticeListViewProxy.getDefaultTag());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume counts as becoming visible, so the list reloads each time the user returns
        // while logged in.
        setUserVisibleHint(true);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (mNotLoginHelper == null) {
            // Built once, on the first resume; its refreshData reloads the list through initData.
            mNotLoginHelper = new NotLoginHelper("立即登录，查看练习", mVpContentContainer, getViewProxyMannger()) {
                @Override
                public void refreshData() {
                    HomePracticActivity.this.initData();
                }
            };
        }
        // When the helper intercepts the call, nothing is loaded.
        if (mNotLoginHelper.interceptNotLoginRequest()) {
            return;
        }
        if (mIsFirstVisble) {
            mIsFirstVisble = false;
        }
        if (!isVisibleToUser) {
            return;
        }
        initData();
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    private void showSettingView() {
        if (mShowSetting) {
            return;
        }
        // Example: a panel 400 px tall moves translationY from -400 to 0, linearly over 300 ms.
        // The container is made visible before the start so that the slide can be seen.
        mSettingEnterAnimation = ObjectAnimator.ofFloat(mSettingView, "translationY", -mSettingView.getHeight(), 0);
        mSettingEnterAnimation.setInterpolator(new LinearInterpolator());
        mSettingEnterAnimation.setDuration(300);
        mSettingEnterAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mShowSetting = true;
            }
        });
        mSettingContainer.setVisibility(View.VISIBLE);
        mSettingEnterAnimation.start();
    }

    private void hideSettingView() {
        if (!mShowSetting) {
            return;
        }
        // The reverse slide, from 0 to minus the height. The container turns INVISIBLE only after
        // the slide ends, so it stays visible while the panel moves out.
        mSettingExitAnimation = ObjectAnimator.ofFloat(mSettingView, "translationY", 0, -mSettingView.getHeight());
        mSettingExitAnimation.setInterpolator(new LinearInterpolator());
        mSettingExitAnimation.setDuration(300);
        mSettingExitAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mSettingContainer != null) {
                    mSettingContainer.setVisibility(View.INVISIBLE);
                }
                mShowSetting = false;
            }
        });
        mSettingExitAnimation.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.setting) {
            showSettingView();
        } else if (id == R.id.setting_container) {
            hideSettingView();
        } else if (id == R.id.close) {
            hideSettingView();
        } else if (id == R.id.brush) {
            forwardPracticeBrush();
        } else if (id == R.id.history) {
            forwardPracticeHistory();
        } else if (id == R.id.wrong) {
            forwardPracticeWrong();
        } else if (id == R.id.collection) {
            forwardPracticeCollection();
        }
    }


    public void forwardPracticeBrush() {
        // Each menu action closes the panel first, so it is closed when the user comes back.
        hideSettingView();
        startActivity(PracticeBrushActivity.class);
    }

    public void forwardPracticeHistory() {
        hideSettingView();
        startActivity(PracticeHistoryActivity.class);
    }

    public void forwardPracticeWrong() {
        hideSettingView();
        // Wrong answers and collections use the same category screen and differ only in the
        // constant passed to it.
        PracticeCollectionCategoryActivity.forward(this, PracticeCollectionCategoryActivity.WRONG_CATEGORY);
    }

    public void forwardPracticeCollection() {
        hideSettingView();
        PracticeCollectionCategoryActivity.forward(this, PracticeCollectionCategoryActivity.COLLECTION_CATEGORY);
    }

    @Override
    public void onDestroy() {
        if (mSettingContainer != null) {
            // Cancel runs before the listeners are removed, so a running animation's end callback
            // still runs once during destroy.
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
        // The panel lives in the decor view, outside the activity's content, so it is removed here
        // before super.onDestroy.
        if (mDecorView != null&& mDecorView.findViewById(R.id.setting_container)!=null) {
            mDecorView.removeView(mDecorView.findViewById(R.id.setting_container));
        }
        super.onDestroy();
    }
}
