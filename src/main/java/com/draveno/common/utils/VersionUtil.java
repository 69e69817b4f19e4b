package com.draveno.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.draveno.common.CommonAppConfig;

/**
 * Compares the app's version with the server's and offers the update.
 */
public class VersionUtil {

    /** True when the server names no version or the app's own. */
    public static boolean isLatest(String version) {
        return TextUtils.isEmpty(version) || version.equals(CommonAppConfig.getVersion());
    }

    /** Shows what the new version brings; confirming opens its download address. */
    public static void showDialog(final Context context, String des, final String url) {
        new DialogUitl.Builder(context).setTitle("发现新版本").setContent(des).setConfrimString("立即更新")
                .setCancelString("以后再说").setClickCallback((dialog, content) -> {
                    if (!TextUtils.isEmpty(url)) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }).build().show();
    }
}
