package com.draveno.homework.view.activity;

import com.draveno.common.activity.BaseActivity;
import com.draveno.homework.R;

/**
 * 我的作业：个人中心打开的页面；只有标题的普通页面（没有调用方交给它的数据）。
 */
public class MyHomeWorkActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_center_plain;
    }

    @Override
    public void init() {
        setTabTitle("我的作业");
    }
}
