/*
 * Checks the trimmed text, sends it with an empty first argument to MainAPI.feedBack, and closes
 * the screen only when the result is true.
 */
package com.draveno.main.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.draveno.common.activity.BaseActivity;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.ToastUtil;
import com.draveno.main.R;
import com.draveno.main.api.MainAPI;

/**
 * 意见反馈：写下的意见交给 MainAPI.feedBack（不带图片），成功后关闭
 */
public class FeedBackActivity extends BaseActivity {
    private EditText mEtContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    /**
     * Views are looked up with findViewById in init, so ButterKnife binding is turned off.
     */
    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    public void init() {
        setTabTitle("意见反馈");
        mEtContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        String content = mEtContent.getText().toString().trim();
        // Input made only of whitespace trims to empty, so it gets the prompt and no request is
        // sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入您的意见或建议");
            return;
        }
        // The request is bound to onDestroy; a false result keeps the screen open with the text
        // still in the field.
        MainAPI.feedBack("", content).compose(this.<Boolean>bindUntilOnDestoryEvent()).subscribe(new DefaultObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                if (success) {
                    finish();
                }
            }
        });
    }
}
