/*
 * Drives PracitceingActivity, the timed practice opened through forward(context, id), against a
 * stub paper whose time limit is given in seconds. Answers go up one by one as Brush.SetAnswer
 * without the analysis being shown, and the answer sheet only jumps between questions. The commit
 * button asks for confirmation before Brush.End, while a timer reaching zero hands in without
 * asking; both then finish the screen and open the report for brushid 601.
 */
package com.draveno.homework.exam.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.answerSheet;
import static com.draveno.homework.exam.view.activity.ExamPages.choose;
import static com.draveno.homework.exam.view.activity.ExamPages.page;
import static com.draveno.homework.exam.view.activity.ExamPages.sheetNumber;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.draveno.StubServerRule;
import com.draveno.homework.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Timed practice: answers go up as given without showing right or wrong; the submit button asks
 * first, the end of the time hands in at once; both open the report.
 */
@RunWith(RobolectricTestRunner.class)
public class PracitceingActivityTest {
    /**
     * Gives each test a fresh stub server, started with the paper script.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * exp is the time limit in seconds; the paper's brushid 601 is what the report must receive,
     * and its two single-choice questions have right answers B and A.
     */
    private static String paper(int seconds) {
        return "{\"Brush.GetToplist\":[{\"when\":{\"classids\":\"11\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"brushid\":\"601\",\"exp\":" + seconds
                + ",\"showscore\":0,\"length\":0,\"list\":["
                + "{\"id\":\"1\",\"type\":1,\"title\":\"2 + 2 = ?\",\"options\":[\"3\",\"4\"],\"answer\":\"B\"},"
                + "{\"id\":\"2\",\"type\":1,\"title\":\"3 + 3 = ?\",\"options\":[\"6\",\"7\"],\"answer\":\"A\"}]}]}}],"
                + "\"Brush.SetAnswer\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}],"
                + "\"Brush.End\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}]}";
    }

    /** Opens the practice of class 11 as forward(context, id) does. */
    private static PracitceingActivity start() {
        // forward() starts the activity from a host, and the intent it queued is then used to
        // build the screen, so the test checks the extras forward() really sets.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PracitceingActivity.forward(host, "11");
        return Robolectric.buildActivity(PracitceingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads the next started intent, so it must be called after the screen has finished handing
     * in.
     */
    private static void assertReportOpened(PracitceingActivity activity) {
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(PracticeReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("601", report.getStringExtra("id"));
    }

    @Test
    public void answersGoUpHiddenAndTheSubmitButtonAsksFirst() throws Exception {
        server.start(paper(600));
        PracitceingActivity activity = start();
        View root = activity.getWindow().getDecorView();
        // 600 seconds starts at 00:10:00, so "00:09:5" shows the countdown has begun to fall.
        idleUntil(() -> text(root, R.id.tv_time).startsWith("倒计时 00:09:5"), 5000);
        View question = page(activity, R.id.vp_viewPager_container, 0);
        choose(question, "A");
        idleUntil(() -> server.count("Brush.SetAnswer") == 1, 5000);
        // The answer is sent, but the analysis stays hidden and the screen stays on question 1.
        assertEquals(View.GONE, question.findViewById(R.id.vp_analysis).getVisibility());
        assertEquals("1", text(root, R.id.tv_current_num));

        root.findViewById(R.id.btn_question_num).performClick();
        View sheet = answerSheet(activity);
        // This sheet has no commit button; handing in is done only from the screen's button or by
        // the timer.
        assertEquals(View.GONE, sheet.findViewById(R.id.btn_commit).getVisibility());
        // An answered question shows the plain answered background, not right or wrong.
        assertEquals(R.drawable.bg_exam_result_answer_sheet_unmaking,
                shadowOf(sheetNumber(sheet, 0).findViewById(R.id.tv_question_num).getBackground()).getCreatedFromResId());
        sheetNumber(sheet, 1).performClick();
        idleUntil(() -> "2".equals(text(root, R.id.tv_current_num)), 5000);

        root.findViewById(R.id.btn_commit).performClick();
        // An always-true condition with a zero limit is passed, so this does not wait for any
        // outcome before the dialog is read.
        idleUntil(() -> true, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Nothing is handed in until the dialog's positive button is tapped.
        assertEquals(0, server.count("Brush.End"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(activity::isFinishing, 5000);
        assertEquals(1, server.count("Brush.End"));
        assertReportOpened(activity);
    }

    @Test
    public void theEndOfTheTimeHandsIn() throws Exception {
        // A 2-second limit lets the timer run out within the 8-second wait.
        server.start(paper(2));
        PracitceingActivity activity = start();
        idleUntil(activity::isFinishing, 8000);
        assertEquals("倒计时 00:00:00", text(activity.getWindow().getDecorView(), R.id.tv_time));
        // The hand-in is the last request sent, and it names the paper's brushid.
        assertTrue(server.requests().get(server.requests().size() - 1).startsWith("Brush.End {brushid=601"));
        assertReportOpened(activity);
    }
}
