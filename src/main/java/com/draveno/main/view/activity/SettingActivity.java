/*
 * Settings screen with three buttons sharing one click listener. Change password and close account
 * open their activities. Logout asks the server to log out, and only a true answer posts out_login
 * and finishes this screen. A false answer leaves the screen open with nothing shown.
 */
package com.draveno.main.view.activity;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.main.R;
import com.draveno.main.api.MainAPI;

/**
 * 个人设置：修改密码、注销账号，退出登录（服务端退出后发 out_login，首页清掉登录并打开登录页）
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    public void init() {
        setTabTitle("设置");
        findViewById(R.id.btn_edit_pass).setOnClickListener(this);
        findViewById(R.id.btn_close_account).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all three buttons, so the action is chosen by view id.
        int id = v.getId();
        if (id == R.id.btn_edit_pass) {
            startActivity(EditPassActivity.class);
        } else if (id == R.id.btn_close_account) {
            startActivity(CloseAccountActivity.class);
        } else if (id == R.id.btn_logout) {
            logout();
        }
    }

    private void logout() {
        // Composed with bindUntilOnDestoryEvent, the same lifecycle binding used for the other
        // requests in this code.
        MainAPI.logout().compose(this.<Boolean>bindUntilOnDestoryEvent()).subscribe(new DefaultObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                if (success) {
                    // Posts true on the "out_login" channel before this screen closes.
                    LiveEventBus.get("out_login").post(true);
                    finish();
                }
            }
        });
    }
}
