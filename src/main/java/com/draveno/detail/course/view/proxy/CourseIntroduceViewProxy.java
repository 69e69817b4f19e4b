/*
 * Sets up the shared WebViewInsViewProxy for courses. Responses are parsed as CourseBean, the
 * view_course_introduce layout is used, and the web page comes from CONTENT_NTRODUCTION.
 */
package com.draveno.detail.course.view.proxy;

import com.draveno.detail.R;
import com.draveno.detail.view.proxy.WebViewInsViewProxy;
import com.draveno.inside.bean.CourseBean;
import com.draveno.inside.busniess.HtmlConfig;

/**
 * 课程的简介 tab：按 id 取课程详情，显示标题、价格、讲师、简介和服务端的课程简介页
 */
public class CourseIntroduceViewProxy extends WebViewInsViewProxy<CourseBean> {

    @Override
    public Class<CourseBean> initClass() {
        return CourseBean.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_course_introduce;
    }

    @Override
    protected String getBaseUrl() {
        // The same base URL that ContentIntroduceViewProxy returns.
        return HtmlConfig.CONTENT_NTRODUCTION;
    }
}
