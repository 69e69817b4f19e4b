/*
 * A plain titled page; the constructor only passes its title to PlainActivity.
 */
package com.draveno.homework.exam.view.activity;

import com.draveno.common.activity.PlainActivity;

/**
 * 证书考试：积分页“我的成绩”和个人中心打开的页面；只有标题的普通页面（没有调用方交给它的数据）。
 */
public class CertificateExamActivity extends PlainActivity {

    public CertificateExamActivity() {
        super("证书考试");
    }
}
