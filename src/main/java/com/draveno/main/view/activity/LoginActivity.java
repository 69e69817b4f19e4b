/*
 * Hosts three login pages as view proxies in one container and shows one at a time through the
 * radio tabs. It also starts a number pre-check when created; if that completes, it launches the
 * one-key login flow with MyLoginAdapter. The login event closes this screen, whichever way the
 * user logged in.
 */
package com.draveno.main.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.draveno.common.activity.BaseActivity;
import com.draveno.common.mob.KeyLoginUtil;
import com.draveno.main.R;
import com.draveno.main.adapter.MyLoginAdapter;
import com.draveno.main.event.MainEvent;
import com.draveno.main.view.proxy.login.BaseLoginProxy;
import com.draveno.main.view.proxy.login.PasswordLoginProxy;
import com.draveno.main.view.proxy.login.VerifiCodeLoginProxy;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.exception.VerifyException;

/**
 * 登录（路由 /main/LoginActivity）：密码登录、验证码登录和注册三页；本机号码能预取时先打开一键登录页，
 * 否则留在这里。任一方式登录成功（login 事件）后关闭。
 */
public class LoginActivity extends BaseActivity {
    /**
     * Page indices into both TAB_IDS and mPages, so both arrays must list the pages in the same
     * order: password, code, register.
     */
    public static final int PAGE_PASSWORD = 0;
    public static final int PAGE_CODE = 1;
    private static final int[] TAB_IDS = {R.id.rb_password, R.id.rb_code, R.id.rb_register};

    private RadioGroup mRgLogin;
    private BaseLoginProxy[] mPages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    public void init() {
        setTabTitle(getString(R.string.login));
        FrameLayout container = findViewById(R.id.fl_login_container);
        // The register page is a VerifiCodeLoginProxy with KEY_REGISTER set, so it is the code
        // page running in register mode.
        VerifiCodeLoginProxy registerProxy = new VerifiCodeLoginProxy();
        registerProxy.putArgs(VerifiCodeLoginProxy.KEY_REGISTER, true);
        mPages = new BaseLoginProxy[]{new PasswordLoginProxy(), new VerifiCodeLoginProxy(), registerProxy};
        for (BaseLoginProxy page : mPages) {
            getViewProxyMannger().addViewProxy(container, page, page.getDefaultTag());
        }
        mRgLogin = findViewById(R.id.rg_login);
        mRgLogin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id back to its index; an id not in TAB_IDS changes
                // nothing.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showPage(i);
                    }
                }
            }
        });
        showPage(PAGE_PASSWORD);

        LiveEventBus.get(MainEvent.LOGIN).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                finish();
            }
        });
        KeyLoginUtil.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                KeyLoginUtil.login(MyLoginAdapter.class);
            }

            @Override
            public void onFailure(VerifyException e) {
                // 本机号码取不到：留在普通登录
            }
        });
    }

    public void showPage(int page) {
        // RadioGroup.check returns early for an id that is already checked, so the listener
        // calling back into showPage does not loop. On the first call, check fires the listener,
        // which runs showPage again, and both passes set the same visibility.
        mRgLogin.check(TAB_IDS[page]);
        for (int i = 0; i < mPages.length; i++) {
            // Every page except the chosen one is set to GONE, so exactly one page is visible.
            mPages[i].getContentView().setVisibility(i == page ? View.VISIBLE : View.GONE);
        }
    }
}
