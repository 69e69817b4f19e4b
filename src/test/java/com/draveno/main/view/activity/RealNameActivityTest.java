/*
 * Checks the real-name form. With a name and the fixed id number, App.Auth.SetAuth is called and
 * the url it returns is opened in WebViewActivity, with the user's uid and token added, while the
 * form finishes. An empty name is refused by a toast without any request. A server refusal shows
 * its msg as a toast and leaves the form open.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.draveno.StubServerRule;
import com.draveno.common.activity.WebViewActivity;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Real-name check: name and id number go to the server; its page opens, or its refusal shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {
    private static final String ID = "110101200001010011";

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Logs in, opens the form, fills the given name and the fixed id number, and taps submit. Each
     * caller then waits for its own outcome.
     */
    private RealNameActivity submit(String name) {
        LoginActivityTest.logIn();
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edit_id)).setText(ID);
        activity.findViewById(R.id.tv_submit).performClick();
        return activity;
    }

    @Test
    public void theServersPageOpensForTheNameAndIdNumber() throws Exception {
        // The answer matches only this exact name and id number, so a request with other fields
        // would not get the url.
        server.start("{\"App.Auth.SetAuth\":[{\"when\":{\"name\":\"张三\",\"cer_no\":\"" + ID + "\"},"
                + "\"data\":{\"code\":0,\"msg\":\"\",\"info\":{\"url\":\"https://example.com/auth\"}}}]}");
        RealNameActivity activity = submit("张三");
        // The form finishes after starting the web page, so finishing is the signal that the
        // started intent can be read.
        idleUntil(activity::isFinishing, 5000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The logged-in user's uid 5 and token tk5 are appended as a query to the url from the
        // server.
        assertEquals("https://example.com/auth?uid=5&token=tk5", next.getStringExtra("url"));
    }

    @Test
    public void anEmptyNameIsRefusedAndTheServersRefusalShows() throws Exception {
        server.start("{\"App.Auth.SetAuth\":[{\"data\":{\"code\":1,\"msg\":\"身份证号与姓名不符\",\"info\":{}}}]}");
        RealNameActivity activity = submit("");
        // The empty name is refused locally: the count check below expects a single request, the
        // one sent after the name is filled.
        assertEquals("请输入正确姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_name)).setText("张三");
        activity.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> "身份证号与姓名不符".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // One request only, from the second submit; the empty-name submit sent nothing.
        assertEquals(1, server.count("App.Auth.SetAuth"));
        assertFalse(activity.isFinishing());
    }
}
