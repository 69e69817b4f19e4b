package com.draveno.main.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.draveno.common.HtmlConfig;
import com.draveno.common.activity.WebViewActivity;
import com.draveno.common.utils.SpUtil;
import com.draveno.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The agreement shows its two links (web pages); agreeing is kept and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementDialogTest {

    @Test
    public void linksOpenTheAgreementPagesAndAgreeingIsKept() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserAgreementDialog dialog = new UserAgreementDialog(activity);
        dialog.show(activity.getSupportFragmentManager(), "agreement");
        shadowOf(Looper.getMainLooper()).idle();
        TextView content = dialog.getDialog().findViewById(R.id.content1);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith(HtmlConfig.LOGIN_PRIVCAY_PRIVACY));

        dialog.getDialog().findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpUtil.getInstance().getBooleanValue("userAgree"));
        assertFalse(dialog.isAdded());
    }
}
