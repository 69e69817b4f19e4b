package com.draveno.inside.busniess.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.draveno.common.utils.ResourceUtil;
import com.draveno.common.utils.WordUtil;
import com.draveno.inside.R;

/**
 * Formats the values that the screens show the same way everywhere.
 */
public class UIFactory {

    /** A price with the currency sign, e.g. "¥12.5". */
    public static String createPrice(String price) {
        return "¥" + price;
    }

    /** An amount with its unit after it, e.g. "12.5元". */
    public static String appendUnit(String money) {
        return money + WordUtil.getString(R.string.money_unit);
    }

    /** Colour of a price: paid courses (paytype 1) in the price colour, free ones in green. */
    public static int getPriceViewColor(int paytype) {
        return ResourceUtil.getColor(paytype == 1 ? R.color.price_pay : R.color.price_free);
    }

    /** A count badge: hidden at 0, the count up to 99, then "99+". */
    public static void setTextCount(TextView textView, int count) {
        if (count <= 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /** Shows the index-th of the teacher's identities (comma-separated); hidden when there is none. */
    public static void setTeacherTag(TextView textView, String identitys, int index) {
        String[] tags = TextUtils.isEmpty(identitys) ? new String[0] : identitys.split("[,，]");
        if (index < 0 || index >= tags.length || TextUtils.isEmpty(tags[index].trim())) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(tags[index].trim());
    }

    /** The follow button: "已关注" and selected when isFollow is 1, else "+ 关注". */
    public static void setFollowTextView(TextView textView, int isFollow) {
        boolean following = isFollow == 1;
        textView.setSelected(following);
        textView.setText(following ? R.string.follow_done : R.string.follow_add);
    }
}
