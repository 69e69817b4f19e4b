package com.draveno.common.utils;

import com.draveno.common.R;

/**
 * Icons of the kinds of cash-out account.
 */
public class CommonIconUtil {
    public static final int CASH_TYPE_ALI = 1;
    public static final int CASH_TYPE_WX = 2;
    public static final int CASH_TYPE_BANK = 3;

    /** The icon of an account type: 1 Alipay, 2 WeChat, 3 bank card (any other type too). */
    public static int getCashTypeIcon(int type) {
        if (type == CASH_TYPE_ALI) {
            return R.drawable.icon_cash_ali;
        } else if (type == CASH_TYPE_WX) {
            return R.drawable.icon_cash_wx;
        }
        return R.drawable.icon_cash_bank;
    }
}
