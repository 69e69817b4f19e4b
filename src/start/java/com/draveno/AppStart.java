/*
 * Launches the app from its launch intent inside Robolectric and follows each activity it starts,
 * until no new one appears for 8 seconds or a minute has passed; then it dumps the final screen.
 * start opens each activity through open, which builds it, sets it up and prints its texts; print
 * walks the view tree. The screenshot draws the decor view, then dims it and draws the latest
 * showing dialog centered over it.
 */
package com.draveno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start in its host, Robolectric: the Application of the manifest, then the launcher
 * activity and every screen it opens, until the app settles. Prints each screen with its visible
 * texts and writes a screenshot of the last one, under the dialog it shows, to target/screen.png.
 * Run by build/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * SETTLE_MS is the quiet time after the last new screen that ends the loop; MAX_MS caps the
     * whole run.
     */
    private static final long SETTLE_MS = 8000, MAX_MS = 60000;

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity current = open(intent);
        long begin = System.currentTimeMillis(), last = begin;
        // Both limits use wall-clock time, and whichever is reached first ends the loop: 8000 ms
        // with no new activity, or 60000 ms since the start.
        while (System.currentTimeMillis() - last < SETTLE_MS && System.currentTimeMillis() - begin < MAX_MS) {
            // Running the main looper lets posted work, such as delayed navigation, happen, and
            // that work may start the next activity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component are skipped, since open needs a class name.
            if (next != null && next.getComponent() != null) {
                Activity opened = open(next);
                // Keeps the last screen that was built. A class missing from this build leaves
                // current unchanged, but the quiet timer is still reset.
                if (opened != null) current = opened;
                last = System.currentTimeMillis();
            }
            // A short pause between passes, so the loop polls instead of spinning.
            Thread.sleep(50);
        }
        System.out.println("== reached " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : ""));
        print(current.getWindow().getDecorView());
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            System.out.println("== over it, a dialog:");
            print(top);
            // 0x99000000 is black with alpha 153 out of 255, which dims the screen behind the
            // dialog.
            canvas.drawColor(0x99000000);
            // Centers the dialog; for example, a root 1080 wide and a dialog 800 wide shift the
            // dialog right by 140.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screen.png");
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        String name = intent.getComponent().getClassName();
        try {
            // Loads the class by name, so an activity that is not in this build is reported
            // instead of failing the run.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            System.out.println("== screen " + name);
            // setup drives the activity through create, start, resume and visible, so its views
            // are laid out before printing.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            print(activity.getWindow().getDecorView());
            return activity;
        } catch (ClassNotFoundException e) {
            System.out.println("== " + name + " is not in this build");
            return null;
        }
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Walks depth-first, visiting children in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
