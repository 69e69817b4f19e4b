/*
 * Passes the fixed title to PlainActivity and adds nothing else.
 */
package com.draveno.main.view.activity;

import com.draveno.common.activity.PlainActivity;

/**
 * 我的课件：个人中心打开的页面；没有调用方交给它的数据。
 */
public class CoursewareActivity extends PlainActivity {

    public CoursewareActivity() {
        super("我的课件");
    }
}
