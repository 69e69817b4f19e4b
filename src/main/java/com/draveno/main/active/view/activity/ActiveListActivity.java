/*
 * A screen that only passes its title, "活动", to PlainActivity's constructor.
 */
package com.draveno.main.active.view.activity;

import com.draveno.common.activity.PlainActivity;

/**
 * 活动列表：个人中心打开的页面；没有调用方交给它的数据。
 */
public class ActiveListActivity extends PlainActivity {

    public ActiveListActivity() {
        super("活动");
    }
}
