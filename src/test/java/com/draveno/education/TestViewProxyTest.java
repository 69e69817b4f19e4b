/*
 * Adds a TestViewProxy to an activity's content view through ViewProxyMannger and checks that it
 * asks the stub server for the pay list exactly once after being added.
 */
package com.draveno.education;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;


import androidx.fragment.app.FragmentActivity;

import com.draveno.StubServerRule;
import com.draveno.common.proxy.ViewProxyMannger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The test view proxy asks for the pay list when it is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TestViewProxyTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void asksForThePayList() throws Exception {
        // The stub answers Pay.GetPayList with a single record.
        server.start("{" + StubServerRule.answer("Pay.GetPayList", "{\"id\":\"1\",\"name\":\"支付宝\"}") + "}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestViewProxy proxy = new TestViewProxy();
        // The proxy is attached to the activity's content view under its own default tag.
        new ViewProxyMannger(activity).addViewProxy(activity.findViewById(android.R.id.content), proxy, proxy.getDefaultTag());
        idleUntil(() -> server.count("Pay.GetPayList") > 0, 5000);
        // After the wait, the count must be exactly one, so showing the proxy does not repeat the
        // request.
        assertEquals(1, server.count("Pay.GetPayList"));
    }
}
