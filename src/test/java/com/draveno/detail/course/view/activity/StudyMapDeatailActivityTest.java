/*
 * Opens the study plan activity with a CourseBean holding an id, title and introduction, and sets
 * answers for the plan's lessons, the lesson path and Course.SetStart. Once the lessons arrive,
 * the first one plays without any tap. playing reads what the player's first child shows: the
 * lesson name and its url on two lines. Tapping the second lesson switches playback at once, and
 * each played lesson is sent to the lesson path with the session and its lesson id.
 */
package com.draveno.detail.course.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.detail.R;
import com.draveno.inside.bean.CourseBean;
import com.draveno.main.view.activity.LoginActivityTest;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The study plan: its introduction and lessons; the lessons play one after another in the player,
 * a tapped lesson at once, each asked for at /appapi/course/lesson.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyMapDeatailActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Returns an empty string until the player view exists, so the wait can poll from the start.
     */
    private static String playing(StudyMapDeatailActivity activity) {
        SuperPlayerView player = activity.findViewById(R.id.player);
        return player == null ? "" : ((TextView) player.getChildAt(0)).getText().toString();
    }

    @Test
    public void showsThePlanAndPlaysItsLessons() throws Exception {
        LoginActivityTest.logIn();
        server.start("{" + StubServerRule.answer("App.Studyplan.GetLessons", "{\"planid\":\"5\"}", 0, "",
                "{\"id\":\"50\",\"courseid\":\"3\",\"name\":\"第一课\",\"url\":\"https://example.com/v50.mp4\",\"videotime\":\"0\"},"
                        + "{\"id\":\"51\",\"courseid\":\"3\",\"name\":\"第二课\",\"url\":\"https://example.com/v51.mp4\",\"videotime\":\"0\"}") + ","
                + StubServerRule.answer("/appapi/course/lesson", "") + ","
                + StubServerRule.answer("Course.SetStart", "{\"learnid\":\"1\"}") + "}");
        CourseBean plan = new CourseBean();
        plan.setId("5");
        plan.setTitle("暑期计划");
        plan.setIntroduce("二十天学完");
        StudyMapDeatailActivity activity = Robolectric.buildActivity(StudyMapDeatailActivity.class,
                new Intent().putExtra("data", plan)).setup().get();
        // Playback of the first lesson starts as soon as the lessons load.
        idleUntil(() -> playing(activity).contains("https://example.com/v50.mp4"), 5000);
        assertEquals("第一课\nhttps://example.com/v50.mp4", playing(activity));
        View intro = activity.findViewById(R.id.vp_container);
        assertEquals("暑期计划", ((TextView) intro.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("二十天学完", ((TextView) intro.findViewById(R.id.tv_project_introduce)).getText().toString());
        // The introduction loads a web page whose query carries the user id, the token and the
        // plan id; here uid 5 and plan id 5 happen to match.
        assertTrue(shadowOf((WebView) intro.findViewById(R.id.webView)).getLastLoadedUrl()
                .endsWith("/appapi/course/studyplaninfo?uid=5&token=tk5&id=5"));
        assertEquals(View.GONE, activity.findViewById(R.id.vp_bottom).getVisibility());
        // uid 5 and token tk5 are the session that LoginActivityTest.logIn sets up.
        idleUntil(() -> server.requests().contains("/appapi/course/lesson {uid=5, token=tk5, lessonid=50}"), 5000);

        RecyclerView lessons = ((ViewGroup) activity.findViewById(R.id.reclyView)).findViewById(R.id.recyclerView);
        idleUntil(() -> lessons.getAdapter().getItemCount() == 2, 5000);
        lessons.measure(0, 0);
        lessons.layout(0, 0, 1000, 1000);
        View second = lessons.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("第二课", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        second.performClick();
        // The switch happens within the click, so the second url is checked with no wait.
        assertEquals("第二课\nhttps://example.com/v51.mp4", playing(activity));
        // The lesson path has been called three times by now, one of them for lesson 51.
        idleUntil(() -> server.count("/appapi/course/lesson") == 3, 5000);
        assertTrue(server.requests().contains("/appapi/course/lesson {uid=5, token=tk5, lessonid=51}"));
    }
}
