/*
 * A screen that only passes its title 教辅资料 to PlainActivity.
 */
package com.draveno.shop.book.view.activity;

import com.draveno.common.activity.PlainActivity;

/**
 * 教辅资料：个人中心打开的页面；没有调用方交给它的数据。
 */
public class BookMailActivity extends PlainActivity {

    public BookMailActivity() {
        super("教辅资料");
    }
}
