package com.draveno.homework.exam.view.activity;

import com.draveno.common.activity.BaseActivity;
import com.draveno.homework.R;

/**
 * 证书考试：积分页“我的成绩”和个人中心打开的页面；只有标题的普通页面（没有调用方交给它的数据）。
 */
public class CertificateExamActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_center_plain;
    }

    @Override
    public void init() {
        setTabTitle("证书考试");
    }
}
