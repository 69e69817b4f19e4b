/*
 * Takes the four-question sample paper from the stub server's practice data as a new user would:
 * single, multiple, fill-in and written, answering two right and two wrong. The screen's counters,
 * the answer sheet jump and hand-in are checked, then every Brush.SetAnswer request in the log is
 * matched against the answer that was given. Page lookup, option taps, typing and the answer sheet
 * all go through ExamPages.
 */
package com.draveno.homework.exam.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.answerSheet;
import static com.draveno.homework.exam.view.activity.ExamPages.choose;
import static com.draveno.homework.exam.view.activity.ExamPages.confirm;
import static com.draveno.homework.exam.view.activity.ExamPages.page;
import static com.draveno.homework.exam.view.activity.ExamPages.sheetNumber;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static com.draveno.homework.exam.view.activity.ExamPages.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.draveno.StubServerRule;
import com.draveno.homework.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A new user takes the sample paper (single, multiple, fill-in, written): two right, two wrong,
 * then hands it in from the answer sheet and gets the report.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeQuestionActivityTest {
    /**
     * Gives the test a fresh stub server that reads the practice sample data.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void answersEachKindThenHandsInFromTheAnswerSheet() throws Exception {
        server.start(ExamPages.sampleData());
        // Class 11 with type 0; the title extra is shown as the paper title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeQuestionActivity.class)
                .putExtra("id", "11").putExtra("type", 0).putExtra("title", "加减法");
        PracticeQuestionActivity activity = Robolectric.buildActivity(PracticeQuestionActivity.class, intent).setup().get();
        // The total "/4" shows the paper has loaded, so the pages can be read.
        idleUntil(() -> "/4".equals(text(activity.getWindow().getDecorView(), R.id.tv_total_num)), 5000);
        View root = activity.getWindow().getDecorView();
        assertEquals("加减法", text(root, R.id.tv_test_title));

        View single = page(activity, R.id.vp_question_container, 0);
        assertEquals("1 + 1 = ?", text(single, R.id.tv_title));
        choose(single, "B");
        // A single choice moves on to the next question by itself, so the current number becomes
        // 2.
        idleUntil(() -> "2".equals(text(root, R.id.tv_current_num)), 5000);

        View more = page(activity, R.id.vp_question_container, 1);
        choose(more, "A");
        // Multiple choice needs the confirm button; after the wrong answer A the screen stays on
        // question 2, shows "回答错误" and the wrong-book button.
        confirm(more);
        idleUntil(() -> root.findViewById(R.id.btn_add_wrong).getVisibility() == View.VISIBLE, 5000);
        assertEquals(2, server.count("Brush.SetAnswer"));
        assertEquals("2", text(root, R.id.tv_current_num));
        assertEquals("回答错误", text(more, R.id.tv_result));

        root.findViewById(R.id.btn_question_num).performClick();
        // The sheet's third cell jumps to the fill-in question without answering it.
        sheetNumber(answerSheet(activity), 2).performClick();
        idleUntil(() -> "3".equals(text(root, R.id.tv_current_num)), 5000);
        // Both blanks right; the screen moves on to question 4.
        write(page(activity, R.id.vp_question_container, 2), "7", "10");
        idleUntil(() -> "4".equals(text(root, R.id.tv_current_num)), 5000);
        // The written answer "HO" is wrong, bringing the error count to 2.
        write(page(activity, R.id.vp_question_container, 3), "HO");
        idleUntil(() -> "2".equals(text(root, R.id.tv_error_count)), 5000);
        assertEquals(4, server.count("Brush.SetAnswer"));
        assertEquals("2", text(root, R.id.tv_right_count));
        assertEquals("2", text(root, R.id.tv_error_count));

        root.findViewById(R.id.btn_question_num).performClick();
        // Handing in from the answer sheet sends Brush.End, then the screen finishes and opens the
        // report for brushid 501.
        answerSheet(activity).findViewById(R.id.btn_commit).performClick();
        idleUntil(() -> server.count("Brush.End") == 1, 5000);
        idleUntil(activity::isFinishing, 5000);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(PracticeReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("501", report.getStringExtra("id"));

        // Collects the answer requests in the order they were sent.
        List<String> answers = new ArrayList<>();
        for (String line : server.requests()) {
            if (line.startsWith("Brush.SetAnswer ")) {
                answers.add(line);
            }
        }
        // Each result gives the question's number, its qid, the answer given and isright as 1 or
        // 0.
        assertTrue(answers.get(0).contains("result={\"num\":1,\"qid\":\"101\",\"rs\":\"B\",\"isright\":1}"));
        assertTrue(answers.get(1).contains("result={\"num\":2,\"qid\":\"102\",\"rs\":\"A\",\"isright\":0}"));
        // The fill-in answer goes up as a JSON array encoded in a string.
        assertTrue(answers.get(2).contains("result={\"num\":3,\"qid\":\"103\",\"rs\":\"[\\\"7\\\",\\\"10\\\"]\",\"isright\":1}"));
        assertTrue(answers.get(3).contains("result={\"num\":4,\"qid\":\"104\",\"rs\":\"HO\",\"isright\":0}"));
        assertTrue(answers.get(3).contains("brushid=501"));
    }
}
