/*
 * Screen for closing the user's account. Its single button opens a confirmation dialog, and
 * confirming calls the logout API. A true result is posted on the out_login event so the home
 * screen can exit, and then this screen finishes.
 */
package com.draveno.main.view.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.DialogUitl;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.api.MainAPI;

/**
 * 注销账号
 */
public class CloseAccountActivity extends BaseActivity {
    /**
     * Filled in by the generated binding class, which also routes this button's clicks to
     * commit().
     */
    @BindView(R2.id.btn_commit)
    TextView btnCommit;

    @OnClick(R2.id.btn_commit)
    public void commit() {
        // Confirm is drawn red and cancel uses the global color. The dialog is cancelable, and
        // dismissing or cancelling it sends nothing.
        new DialogUitl.Builder(this).setTitle("@GONE").setContent("请再次确认是否注销账号，注销 后所有数据无法恢复").setConfrimString("确认注销")
                .setConfirmColor(Color.RED).setCancelString("暂不注销").setCancelColor(R.color.global).setCancelable(true)
                .setClickCallback(new DialogUitl.SimpleCallback() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        // Only onNext is overridden here, so errors are handled by
                        // DefaultObserver's own behaviour.
                        MainAPI.logout().subscribe(new DefaultObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                // A false result leaves the screen open with no message.
                                if (aBoolean) {
                                    //注销之后通知首页退出
                                    LiveEventBus.get("out_login").post(true);
                                    finish();
                                }
                            }
                        });
                    }

                }).build().show();
    }

    @Override
    public void init() {
        // Sets the screen's title text at startup.
        setTabTitle("账号注销");
    }

    @Override
    public int getLayoutId() {
        // The layout must contain btn_commit, or binding fails.
        return R.layout.activity_close_account;
    }
}
