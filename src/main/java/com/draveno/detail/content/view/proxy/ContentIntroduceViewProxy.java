/*
 * Sets up the shared WebViewInsViewProxy for content. Responses are parsed as ContentBean, the
 * view_course_introduce layout is reused, and the web page comes from CONTENT_NTRODUCTION.
 */
package com.draveno.detail.content.view.proxy;

import com.draveno.detail.R;
import com.draveno.detail.view.proxy.WebViewInsViewProxy;
import com.draveno.inside.bean.ContentBean;
import com.draveno.inside.busniess.HtmlConfig;

/**
 * 内容的简介 tab：按 id 取内容详情，显示标题、价格、讲师、简介和服务端的简介页
 */
public class ContentIntroduceViewProxy extends WebViewInsViewProxy<ContentBean> {

    @Override
    public Class<ContentBean> initClass() {
        return ContentBean.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_course_introduce;
    }

    @Override
    protected String getBaseUrl() {
        // Base URL of the introduction page that the shared proxy loads.
        return HtmlConfig.CONTENT_NTRODUCTION;
    }
}
