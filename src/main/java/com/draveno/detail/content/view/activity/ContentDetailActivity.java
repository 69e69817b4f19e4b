/*
 * Opens the server's content page for one ContentBean inside the shared WebViewActivity. init
 * builds the URL from CONTENT_DETAILS_LINK, the user token, the id and an optional trialval. It
 * stores the result as the intent's "url" extra, then runs the base init and sets the bean's
 * title.
 */
package com.draveno.detail.content.view.activity;

import android.content.Context;
import android.content.Intent;

import com.draveno.common.activity.WebViewActivity;
import com.draveno.inside.bean.ContentBean;
import com.draveno.inside.busniess.HtmlConfig;
import com.draveno.inside.busniess.HtmlHelper;

/**
 * 内容详情：服务端的内容页；试看时带上试看的范围 trialval
 */
public class ContentDetailActivity extends WebViewActivity {

    public static void forward(Context context, ContentBean contentBean) {
        // Passes no trial range, so trialval stays null and is left out of the URL.
        forwardByTrip(context, contentBean, null);
    }

    public static void forwardByTrip(Context context, ContentBean contentBean, String trialval) {
        Intent intent = new Intent(context, ContentDetailActivity.class);
        intent.putExtra("data", contentBean);
        intent.putExtra("trialval", trialval);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Expects the "data" extra set by forward or forwardByTrip; the id and title are read from
        // it.
        ContentBean bean = getIntent().getParcelableExtra("data");
        HtmlHelper htmlHelper = HtmlHelper.newHtmlHelper()
                .appendUrl(HtmlConfig.CONTENT_DETAILS_LINK)
                .appendUToken()
                .appendParm("id", bean.getId());
        String trialval = getIntent().getStringExtra("trialval");
        // A null trialval adds nothing to the URL, so the full page is requested.
        if (trialval != null) {
            htmlHelper.appendParm("trialval", trialval);
        }
        // The URL is written onto the intent before super.init(), so it is already there when the
        // base class initialises.
        getIntent().putExtra("url", htmlHelper.create());
        super.init();
        setTabTitle(bean.getTitle());
    }
}
