package com.draveno.inside.busniess;

import com.draveno.common.CommonAppConfig;

/**
 * Builds the address of a web page of the server: a path (joined to CommonAppConfig.HOST) or a
 * full address, then its parameters, each as key=value after "?" or "&":
 * newHtmlHelper().appendUrl("/appapi/course/info?").appendUToken().appendParm("id", 5).create().
 */
public class HtmlHelper {
    private final StringBuilder mUrl = new StringBuilder();

    public static HtmlHelper newHtmlHelper() {
        return new HtmlHelper();
    }

    public HtmlHelper appendUrl(String url) {
        if (mUrl.length() == 0 && !url.startsWith("http")) {
            mUrl.append(CommonAppConfig.HOST);
        }
        mUrl.append(url);
        return this;
    }

    public HtmlHelper appendParm(String key, Object value) {
        int question = mUrl.indexOf("?");
        char last = mUrl.length() == 0 ? 0 : mUrl.charAt(mUrl.length() - 1);
        if (question < 0) {
            mUrl.append('?');
        } else if (last != '?' && last != '&') {
            mUrl.append('&');
        }
        mUrl.append(key).append('=').append(value);
        return this;
    }

    /** Adds the logged-in user's uid and token. */
    public HtmlHelper appendUToken() {
        return appendParm("uid", CommonAppConfig.getUid()).appendParm("token", CommonAppConfig.getToken());
    }

    public String create() {
        return mUrl.toString();
    }
}
