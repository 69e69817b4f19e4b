package com.draveno.inside.busniess;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draveno.common.utils.DialogUitl;
import com.draveno.common.utils.WordUtil;
import com.draveno.inside.R;
import com.draveno.inside.bean.ProjectBean;

/**
 * Membership rules of the course pages. A content check answers CODE_NEED_VIP when the content is
 * for members only; the tip then offers to open the members page.
 */
public class VipHelper {
    public static final int CODE_NEED_VIP = 1001;
    public static final String PATH_MEMBERS = "/main/MyMembersActivity";

    /** True when the answer's code says the content needs a membership. */
    public static boolean checkReponseCode(int code) {
        return code == CODE_NEED_VIP;
    }

    /** Shows the server's message with a button that opens the members page. */
    public static void openVipTip(Context context, String msg) {
        new DialogUitl.Builder(context)
                .setContent(msg)
                .setConfrimString(WordUtil.getString(R.string.vip_open))
                .setClickCallback(new DialogUitl.SimpleCallback() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        ARouter.getInstance().build(PATH_MEMBERS).greenChannel().navigation(context);
                    }
                })
                .build()
                .show();
    }

    /** The amount to pay for the course: its listed price (the beans carry no member price). */
    public static String getPayMoney(ProjectBean bean) {
        return bean.getPrice();
    }
}
