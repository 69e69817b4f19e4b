/*
 * Butter Knife binding for WebViewInsViewProxy: the parent binding sets up the base views first,
 * then this one finds the web view.
 */
package com.draveno.detail.view.proxy;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.draveno.detail.R;

public class WebViewInsViewProxy_ViewBinding extends BaseInsViewProxy_ViewBinding {
  private WebViewInsViewProxy target;

  public WebViewInsViewProxy_ViewBinding(WebViewInsViewProxy target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view with id webView is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewInsViewProxy target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
