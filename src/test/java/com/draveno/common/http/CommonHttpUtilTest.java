/*
 * Each test starts the server rule with canned answers for each request name, sets a logged-in
 * user, and sends calls through the shared request manager. run subscribes with one list for both
 * values and errors, then idles until something arrives or five seconds pass, so result.get(0) is
 * either the emitted value or the Throwable. Toasts raised by the HTTP layer are read back through
 * ShadowToast, and the session state is read through CommonAppConfig.
 */
package com.draveno.common.http;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.StubServerRule.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;

import io.reactivex.Observable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of the HTTP layer that every screen rests on: what counts as success, the expired
 * session (code 700), the message of an empty answer and the session sent with each request.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonHttpUtilTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Values and errors land in the same list, so a caller tells them apart by type, as the
     * NoSuchElementException check below does.
     */
    private static <T> List<Object> run(Observable<T> observable) throws InterruptedException {
        List<Object> result = new ArrayList<>();
        observable.subscribe(result::add, result::add);
        idleUntil(() -> !result.isEmpty(), 5000);
        return result;
    }

    @Test
    public void commitIsTrueOnlyForCodeZeroAndCode700EndsTheSession() throws Exception {
        server.start("{" + answer("A.Ok", "{}", 0, "好", "") + "," + answer("A.Bad", "{}", 1, "失败", "") + ","
                + answer("A.Expired", "{}", 700, "请重新登录", "") + "}");
        CommonAppConfig.setLoginInfo("1", "tok", true);
        assertEquals(true, run(RequestFactory.getRequestManager().commit("A.Ok", MapBuilder.factory().build(), false)).get(0));
        // This code-1 call passes true as the last argument, and the server's message then shows
        // as the latest toast.
        assertEquals(false, run(RequestFactory.getRequestManager().commit("A.Bad", MapBuilder.factory().build(), true)).get(0));
        assertEquals("失败", ShadowToast.getTextOfLatestToast());
        // A plain failure code leaves the login in place; only the code-700 answer below ends it.
        assertTrue(CommonAppConfig.isLogin());
        assertEquals(false, run(RequestFactory.getRequestManager().commit("A.Expired", MapBuilder.factory().build(), false)).get(0));
        assertFalse(CommonAppConfig.isLogin());
    }

    @Test
    public void anEmptyListShowsItsMessageAndTheSessionGoesWithTheRequest() throws Exception {
        server.start("{" + answer("A.List", "{}", 0, "暂无数据", "") + "}");
        CommonAppConfig.setLoginInfo("1", "tok", true);
        List<Object> result = run(RequestFactory.getRequestManager().get("A.List", MapBuilder.factory().put("p", 2).build(), String.class, false));
        assertTrue(((List<?>) result.get(0)).isEmpty());
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // Each recorded request is the method name followed by the sent map, with the login's uid
        // and token placed before the caller's own p=2.
        assertEquals("A.List {uid=1, token=tok, p=2}", server.requests().get(0));
        // On the same empty answer, valueGet errors instead of emitting, so its first item is a
        // NoSuchElementException.
        Object value = run(RequestFactory.getRequestManager().valueGet("A.List", MapBuilder.factory().build(), String.class, false)).get(0);
        assertTrue(value instanceof java.util.NoSuchElementException);
    }
}
