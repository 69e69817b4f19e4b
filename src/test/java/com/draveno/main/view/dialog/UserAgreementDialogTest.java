/*
 * Checks the agreement dialog that MainActivity shows on a first start. shown idles the main
 * looper so the pending fragment transaction commits, then looks the dialog up by its tag; null
 * means it is not shown. The first test follows both links, agrees, and builds a new main screen.
 * The second recreates the screen and checks that exactly one dialog is left and that its links
 * still work.
 */
package com.draveno.main.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.draveno.StubServerRule;
import com.draveno.common.HtmlConfig;
import com.draveno.common.activity.WebViewActivity;
import com.draveno.common.utils.SpUtil;
import com.draveno.main.R;
import com.draveno.main.view.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * On a first start the main screen opens under the agreement: its two links open the agreement
 * pages, agreeing is kept and closes it, and the next main screen shows it no more.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementDialogTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private static UserAgreementDialog shown(MainActivity main) {
        // Showing a DialogFragment commits later, so without this idle the lookup could miss a
        // dialog that is about to appear.
        shadowOf(Looper.getMainLooper()).idle();
        return (UserAgreementDialog) main.getSupportFragmentManager().findFragmentByTag("UserAgreementDialog");
    }

    @Test
    public void theMainScreenShowsTheAgreementUntilItIsAgreed() throws Exception {
        server.start("{}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserAgreementDialog dialog = shown(main);
        TextView content = dialog.getDialog().findViewById(R.id.content1);
        // The links are ClickableSpans in content1's text; calling onClick runs them without a
        // touch event.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Spans come back in text order: the service page first, then the privacy page.
        String[] pages = {HtmlConfig.LOGIN_PRIVCAY_SERVICE, HtmlConfig.LOGIN_PRIVCAY_PRIVACY};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            // Checked with startsWith, since the url may carry more after the page address.
            assertTrue(page.getStringExtra("url").startsWith(pages[i]));
        }

        dialog.getDialog().findViewById(R.id.agree).performClick();
        // Lets the dismissal commit before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpUtil.getInstance().getBooleanValue("userAgree"));
        assertFalse(dialog.isAdded());
        // A new main screen reads the stored userAgree flag and adds no dialog.
        assertNull(shown(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void aRecreatedScreenKeepsOneAgreementWhoseLinksWork() throws Exception {
        server.start("{}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The first dialog must be added before recreate, so the fragment manager has it to
        // restore.
        shown(controller.get());
        MainActivity main = controller.recreate().get();
        UserAgreementDialog dialog = shown(main);
        // A restored dialog plus a newly shown one would make two; a count of 1 proves the screen
        // does not add a copy.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserAgreementDialog).count());
        TextView content = dialog.getDialog().findViewById(R.id.content1);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        // The restored dialog's first link still starts WebViewActivity, so its click handling
        // survives recreation.
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
