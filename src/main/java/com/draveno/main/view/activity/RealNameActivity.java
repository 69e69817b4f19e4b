/*
 * Shows a real-name form filled in from the stored user's real name and ID number, and submits it.
 * The submit click checks only that both fields are non-empty and then calls MainAPI.doRealName. A
 * non-zero response code shows the server's message and leaves the form open. A zero code with a
 * non-empty "url" in the info opens that page in WebViewActivity and closes this screen.
 */
package com.draveno.main.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.activity.WebViewActivity;
import com.draveno.common.server.entity.SimpleData;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.ToastUtil;
import com.draveno.main.R;
import com.draveno.main.api.MainAPI;

public class RealNameActivity extends BaseActivity {

    private EditText editName;
    private EditText editId;
    private TextView tvSubmit;

    @Override
    public void init() {
        setTabTitle("实名认证");
        editName = findViewById(R.id.edit_name);
        editId = findViewById(R.id.edit_id);
        tvSubmit = findViewById(R.id.tv_submit);
        // Fills the fields from CommonAppConfig's user bean, so a user with stored details sees
        // them ready to edit.
        editName.setText(CommonAppConfig.getUserBean().getReal_name());
        editId.setText(CommonAppConfig.getUserBean().getCer_no());

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = editName.getText().toString();
                String id = editId.getText().toString();
                // Only emptiness is checked here. Any other check on the name or ID is left to the
                // server.
                if (TextUtils.isEmpty(name)){
                    ToastUtil.show("请输入正确姓名");
                    return;
                }
                if (TextUtils.isEmpty(id)){
                    ToastUtil.show("请输入正确身份证号");
                    return;
                }
                MainAPI.doRealName(name,id).subscribe(new DefaultObserver<SimpleData>() {
                    @Override
                    public void onNext(SimpleData value) {
                        // Any code other than 0 is shown as the server's message.
                        if (value.getCode() != 0){
                            ToastUtil.show(value.getMsg());
                        }else {
                            // With code 0 and no "url", nothing happens and the screen stays open.
                            if (!TextUtils.isEmpty(value.getInfo().getString("url"))){
                                WebViewActivity.forward(RealNameActivity.this,value.getInfo().getString("url"),true);
                                // Finishing here removes the form from the back stack once the web
                                // page has been started.
                                RealNameActivity.this.finish();
                            }
                        }
                    }
                });

            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }
}
