/*
 * Invitation-code popup: each confirm tap sends the trimmed text of the code field to
 * SpreadAPI.setAgent.
 */
package com.draveno.main.spread.view.pop;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.main.R;
import com.draveno.main.spread.api.SpreadAPI;

/**
 * 填写邀请码（绑定推荐人）的弹窗：提交后服务端的提示会显示，绑定成功才关闭。
 */
public class AgentPop extends CenterPopupView {

    public AgentPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_agent;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final EditText editCode = findViewById(R.id.edit_code);
        // Every tap makes a request, blank text included; a false result keeps the popup open so
        // the code can be corrected and sent again.
        findViewById(R.id.btn_confirm).setOnClickListener(v ->
                SpreadAPI.setAgent(editCode.getText().toString().trim())
                        .subscribe(new DefaultObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean success) {
                                if (success) {
                                    dismiss();
                                }
                            }
                        }));
    }
}
