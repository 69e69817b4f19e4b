package com.draveno.detail;

import static com.draveno.StubServerRule.idleUntil;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The stand-in server's answers that the detail tests share.
 */
public class DetailData {
    /** A paid content (sort 0) not bought yet, with a trial. */
    public static final String CONTENT = "{\"id\":\"31\",\"sort\":0,\"title\":\"几何入门\",\"thumb\":\"\",\"introduce\":\"从点线面讲起\","
            + "\"money\":\"19.9\",\"paytype\":1,\"isbuy\":0,\"studyCount\":\"120\",\"star\":\"4.8\",\"trialtype\":1,\"trialval\":\"60\","
            + "\"lecturerBean\":{\"id\":\"8\",\"userNiceName\":\"王老师\",\"avatar\":\"\"}}";

    /** {"service":[{"when":{...},"data":{"code":code,"msg":msg,"info":[info]}}]} without the outer braces. */
    public static String answer(String service, String when, int code, String msg, String info) {
        return "\"" + service + "\":[{\"when\":" + when + ",\"data\":{\"code\":" + code + ",\"msg\":\"" + msg
                + "\",\"info\":[" + info + "]}}]";
    }

    public static String answer(String service, String info) {
        return answer(service, "{}", 0, "", info);
    }

    /** Waits for the start's ARouter init (a second after the application starts). */
    public static void awaitRouter() throws InterruptedException {
        idleUntil(() -> {
            try {
                ARouter.getInstance();
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }, 5000);
    }

    /** Routes taken without a context start from this test's application (ARouter keeps the first test's). */
    public static void routeFromThisApp() throws Exception {
        awaitRouter();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }
}
