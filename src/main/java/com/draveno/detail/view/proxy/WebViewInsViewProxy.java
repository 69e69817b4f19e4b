/*
 * Adds a web view under the base project info and loads a detail page for each project passed in.
 * The page link is built from the subclass's base URL, the user token and the project id.
 */
package com.draveno.detail.view.proxy;

import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.draveno.detail.R2;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.HtmlHelper;

/**
 * 项目介绍页：在 BaseInsViewProxy 的信息下面用网页显示服务端的详情（getBaseUrl 的页面，带用户和项目 id）
 */
public abstract class WebViewInsViewProxy<T extends ProjectBean> extends BaseInsViewProxy<T> {
    @BindView(R2.id.webView)
    protected WebView mWebView;

    @Override
    protected void setData(T t) {
        super.setData(t);
        // A null project still reaches the base class, but the web view keeps its previous page.
        if (t == null) {
            return;
        }
        mWebView.loadUrl(createDetailLink(t, getBaseUrl()));
    }

    /**
     * 详情页的地址（不含参数），如 HtmlConfig.CONTENT_NTRODUCTION
     */
    protected abstract String getBaseUrl();

    protected String createDetailLink(T data, String baseUrl) {
        // Subclasses may override this; the default adds the id parameter after the user token.
        return HtmlHelper.newHtmlHelper().appendUrl(baseUrl).appendUToken().appendParm("id", data.getId()).create();
    }

    public Intent getIntent() {
        return getActivity().getIntent();
    }
}
