/*
 * Drives the practice home screen with one scripted index reply. Logged in, it shows the count
 * figures and lists the subject chapters below a leading row. Tapping a chapter's indicator
 * unfolds its sections, and a section opens its questions with type 0. The settings button brings
 * in a panel whose entries open the wrong-book category screen and the brush screen and hide the
 * panel again. Logged out, the screen shows a log-in tip and sends no request.
 */
package com.draveno.main.spread.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.row;
import static com.draveno.homework.exam.view.activity.ExamPages.settle;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.homework.exam.view.activity.ExamPages;
import com.draveno.homework.exam.view.activity.PracticeQuestionActivity;
import com.draveno.main.R;
import com.draveno.main.practice.activity.PracticeBrushActivity;
import com.draveno.main.practice.activity.PracticeCollectionCategoryActivity;
import com.draveno.main.view.activity.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The practice home: the user's counts and the subject chapters from the server, a chapter's
 * sections unfold and open their questions; the settings panel leads to the practice screens.
 * Logged out, it asks to log in and loads nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePracticActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void countsChaptersAndSettings() throws Exception {
        // The index reply carries one slide, the counts, and two chapters: math with one section
        // and chemistry with none.
        server.start(ExamPages.data(ExamPages.ok("Brush.GetIndex", "{\"silide\":[{\"thumb\":\"\",\"href\":\"\"}],"
                + "\"count\":{\"days\":\"3\",\"length\":\"3725\",\"times\":\"12\",\"nums_all\":\"86\",\"nums_ok\":\"70\",\"rate\":\"81\",\"per_num\":\"10\"},"
                + "\"cat\":[{\"id\":\"1\",\"name\":\"数学\",\"nums_did\":\"4\",\"nums_obj\":\"8\",\"lastid\":\"0\",\"list\":["
                + "{\"id\":\"11\",\"name\":\"加减法\",\"nums_did\":\"2\",\"nums_obj\":\"4\",\"lastid\":\"0\"}]},"
                + "{\"id\":\"2\",\"name\":\"化学\",\"nums_did\":\"0\",\"nums_obj\":\"5\",\"lastid\":\"0\",\"list\":[]}]}")));
        // The session must exist before setup, because the screen loads only when a user is logged
        // in.
        LoginActivityTest.logIn();
        HomePracticActivity activity = Robolectric.buildActivity(HomePracticActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Three items are expected: a leading row plus the two folded chapters.
        idleUntil(() -> list.getAdapter().getItemCount() == 3, 5000);
        settle();
        assertEquals("3天", text(root, R.id.day));
        // length 3725 seconds is 3600 + 120 + 5, so it reads as 1 hour, 2 minutes and 5 seconds.
        assertEquals("1小时2分5秒", text(root, R.id.duration));
        assertEquals("12次", text(root, R.id.create));
        // The answered figure comes from nums_all, 86.
        assertEquals("86道", text(root, R.id.answer));
        // The rate 81 is shown with a percent sign.
        assertEquals("81%", text(root, R.id.correct));
        // Row 1 is the first chapter, after the leading row at 0.
        View math = row(list, 1);
        assertEquals("数学", text(math, R.id.title));
        // A chapter shows nums_did over nums_obj, here 4/8.
        assertEquals("4/8", text(math, R.id.num));

        // The indicator tap unfolds the chapter and inserts its single section right below it.
        math.findViewById(R.id.indicator_container).performClick();
        settle();
        // The unfolded section makes four items.
        assertEquals(4, list.getAdapter().getItemCount());
        View section = row(list, 2);
        assertEquals("加减法", text(section, R.id.title));
        // Row 2 is the inserted section.
        section.performClick();
        Intent questions = shadowOf(activity).getNextStartedActivity();
        assertEquals(PracticeQuestionActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals("11", questions.getStringExtra("id"));
        // The section opens with type 0; a history practice reopens with type 1.
        assertEquals(0, questions.getIntExtra("type", -1));

        root.findViewById(R.id.setting).performClick();
        // The panel is animated in, so 400 ms of looper time let it finish before its visibility
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View panel = root.findViewById(R.id.setting_container);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.findViewById(R.id.wrong).performClick();
        Intent wrong = shadowOf(activity).getNextStartedActivity();
        assertEquals(PracticeCollectionCategoryActivity.class.getName(), wrong.getComponent().getClassName());
        // The wrong entry passes WRONG_CATEGORY as the type extra.
        assertEquals(PracticeCollectionCategoryActivity.WRONG_CATEGORY, wrong.getIntExtra("type", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Opening an entry hides the panel again, as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, panel.getVisibility());
        // The panel must be opened again before its brush entry can be tapped.
        root.findViewById(R.id.setting).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        panel.findViewById(R.id.brush).performClick();
        assertEquals(PracticeBrushActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutAsksToLogIn() throws Exception {
        // No service is scripted, so any request would go unanswered.
        server.start("{}");
        HomePracticActivity activity = Robolectric.buildActivity(HomePracticActivity.class).setup().get();
        idleUntil(() -> true, 0);
        // The tip asks the user to log in to see their practice.
        assertEquals("立即登录，查看练习", text(activity.getWindow().getDecorView(), R.id.tv_tip));
        // While logged out, not one request is sent.
        assertEquals(0, server.requests().size());
    }
}
