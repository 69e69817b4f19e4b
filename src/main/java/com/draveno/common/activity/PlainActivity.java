/*
 * A title-only screen: it shows the shared plain layout, and init just puts the title given to the
 * constructor in the bar.
 */
package com.draveno.common.activity;

import com.draveno.common.R;

/**
 * 只有标题的普通页面：个人中心打开、没有调用方交给它数据的页面，子类只给出标题。
 */
public abstract class PlainActivity extends BaseActivity {
    private final String mTitle;

    protected PlainActivity(String title) {
        mTitle = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_center_plain;
    }

    @Override
    public void init() {
        setTabTitle(mTitle);
    }
}
