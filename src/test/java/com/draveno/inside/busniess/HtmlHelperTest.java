/*
 * Checks HtmlHelper's builder chain, where appendUrl starts the address, appendUToken adds the
 * stored uid and token, and appendParm adds named values.
 */
package com.draveno.inside.busniess;

import static org.junit.Assert.assertEquals;

import com.draveno.common.CommonAppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A page address: the host before a path, each parameter after "?" or "&".
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlHelperTest {

    @Test
    public void joinsHostPathAndParameters() {
        // Login info is set first because appendUToken reads uid and token from it.
        CommonAppConfig.setLoginInfo("1", "tok", true);
        assertEquals(CommonAppConfig.HOST + "/appapi/course/studyplaninfo?uid=1&token=tok&id=9",
                HtmlHelper.newHtmlHelper().appendUrl("/appapi/course/studyplaninfo?").appendUToken().appendParm("id", 9).create());
        // A full address gets no HOST prefix, and with no "?" present the first parameter is
        // joined with one.
        assertEquals("https://example.com/a?x=1",
                HtmlHelper.newHtmlHelper().appendUrl("https://example.com/a").appendParm("x", 1).create());
    }
}
