/*
 * Opens a web page in a WebView. forward puts the URL into the "url" extra, by default after
 * appending the session uid and token. init enables JavaScript, loads that URL and copies page
 * titles to the title bar. Back walks the page history first, and the WebView is destroyed with
 * the screen.
 */
package com.draveno.common.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.R;

/**
 * Shows a web page; the page's title becomes the screen's title.
 */
public class WebViewActivity extends BaseActivity {
    private WebView mWebView;

    /** Opens the page with the user's uid and token added to its address. */
    public static void forward(Context context, String url) {
        forward(context, url, true);
    }

    public static void forward(Context context, String url, boolean addArgs) {
        if (addArgs) {
            // For example "h/p?id=1" becomes "h/p?id=1&uid=7&token=t", while "h/p" gets "?"
            // instead of "&". The values are appended without URL encoding.
            url += (url.contains("?") ? "&" : "?") + "uid=" + CommonAppConfig.getUid() + "&token=" + CommonAppConfig.getToken();
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        // No ButterKnife binding here; the view is looked up in init instead.
        return false;
    }

    @Override
    public void init() {
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTabTitle(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history before it closes the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy tears the screen down.
        mWebView.destroy();
        super.onDestroy();
    }
}
