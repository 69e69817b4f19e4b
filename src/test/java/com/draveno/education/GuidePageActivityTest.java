/*
 * Builds GuidePageActivity from an intent that carries a GuideBean under "key_class", the same
 * extra LaunchActivityTest reads from LaunchActivity's intent. It checks the two ways off the
 * page: the countdown ending, which takes the main route, and a tap on the cover, which opens the
 * guide's link in WebViewActivity.
 */
package com.draveno.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.WebViewActivity;
import com.draveno.main.bean.GuideBean;
import com.draveno.main.view.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The guide page shows the guide's image, counts down and moves on to the main route; tapping it
 * opens the guide's link.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidePageActivityTest {
    /**
     * Gives each test a fresh stub server that can be started with its own script.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The time is a count of seconds kept as a string; the one list item has an empty thumb, the
     * link, and the open type that is passed in.
     */
    static GuidePageActivity open(String time, int opentype) {
        GuideBean.GuideListBean item = new GuideBean.GuideListBean();
        item.setThumb("");
        item.setHref("https://example.com/guide");
        item.setOpentype(opentype);
        GuideBean bean = new GuideBean();
        bean.setOpen("1");
        bean.setType("0");
        bean.setTime(time);
        bean.setList(new ArrayList<>(java.util.Collections.singletonList(item)));
        Intent intent = new Intent().putExtra("key_class", bean);
        return Robolectric.buildActivity(GuidePageActivity.class, intent).setup().get();
    }

    @Test
    public void countsDownThenTakesTheMainRoute() throws Exception {
        // The grade id is set beforehand so the main route has a grade to use, and awaitRouter is
        // called before the activity is built.
        server.start("{}");
        CommonAppConfig.setGradeId("7", false);
        StubServerRule.awaitRouter();
        GuidePageActivity activity = open("1", 0);
        TextView skip = activity.findViewById(R.id.btn_skip);
        // With a time of "1" the skip label reads "0s 跳过" once the count is over, and the page
        // then starts MainActivity and finishes itself.
        Intent next = LaunchActivityTest.awaitStarted(activity);
        assertEquals("0s 跳过", skip.getText().toString());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheCoverOpensTheLinkInTheWebPage() {
        // A 30-second count does not run out here, since no looper time is passed before the
        // intent is read, so the next started intent comes from the tap.
        GuidePageActivity activity = open("30", 0);
        activity.findViewById(R.id.img_cover).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/guide", next.getStringExtra("url"));
    }
}
