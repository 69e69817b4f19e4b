package com.draveno;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draveno.common.CommonAppConfig;
import com.lzy.okgo.OkGo;

import okhttp3.Dispatcher;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the backend stand-in (stubs/server) on the test's own data and points the app at it; keeps
 * the lines it prints for each request.
 */
public class StubServerRule extends ExternalResource {
    private static final File CLASSES = new File("target/stub-server");
    private final List<String> mRequests = Collections.synchronizedList(new ArrayList<String>());
    private Process mProcess;

    /** Starts the server on the data (a JSON text) and points the app at it. */
    public void start(String data) throws Exception {
        String bin = System.getProperty("java.home") + "/bin/";
        synchronized (StubServerRule.class) {
            if (!new File(CLASSES, "StubServer.class").exists()) {
                new ProcessBuilder(bin + "javac", "-d", CLASSES.getPath(), "stubs/server/StubServer.java")
                        .inheritIO().start().waitFor();
            }
        }
        File file = File.createTempFile("stub", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
        mProcess = new ProcessBuilder(bin + "java", "-cp", CLASSES.getPath(), "StubServer", "0", file.getPath())
                .redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(mProcess.getInputStream(), StandardCharsets.UTF_8));
        String first = out.readLine();
        CommonAppConfig.HOST = first.substring(first.indexOf("http"));
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) mRequests.add(line);
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** Also runs what the test's last step posted: ButterKnife re-enables clicks (a static flag) that way. */
    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idle();
        if (mProcess != null) mProcess.destroy();
    }

    /** How many requests the server got for the service (or path). */
    public int count(String key) {
        int n = 0;
        synchronized (mRequests) {
            for (String line : mRequests) if (line.startsWith(key + " ")) n++;
        }
        return n;
    }

    public List<String> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    /**
     * Runs the main looper until the condition holds, then until the app's calls in flight have
     * been answered and handled; fails after the timeout.
     */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
                for (int i = 0; i < 100 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
                    Thread.sleep(20);
                }
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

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
