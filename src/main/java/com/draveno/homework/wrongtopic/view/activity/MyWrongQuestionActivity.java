/*
 * Gives the base class only the page title and needs no input to open.
 */
package com.draveno.homework.wrongtopic.view.activity;

import com.draveno.common.activity.PlainActivity;

/**
 * 我的错题：个人中心打开的页面；没有调用方交给它的数据。
 */
public class MyWrongQuestionActivity extends PlainActivity {

    public MyWrongQuestionActivity() {
        super("我的错题");
    }
}
