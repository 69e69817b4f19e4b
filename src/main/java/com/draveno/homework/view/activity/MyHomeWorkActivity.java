/*
 * Gives the base class only the page title and takes no input.
 */
package com.draveno.homework.view.activity;

import com.draveno.common.activity.PlainActivity;

/**
 * 我的作业：个人中心打开的页面；没有调用方交给它的数据。
 */
public class MyHomeWorkActivity extends PlainActivity {

    public MyHomeWorkActivity() {
        super("我的作业");
    }
}
