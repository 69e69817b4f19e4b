/*
 * Drives the practice report and its review screens under Robolectric against StubServerRule. The
 * first test loads the report, checks its counts and the answer-sheet cell backgrounds, then opens
 * the full review and walks every question through the answer-sheet popup. The second test serves
 * a two-question paper to the wrong-question review and checks how an unanswered question is
 * handled and what the wrong-book request sends. Each test starts the server before it builds an
 * activity. Responses arrive asynchronously, so each step waits with idleUntil, which has a 5000
 * ms limit, before it asserts.
 */
package com.draveno.homework.exam.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.answerSheet;
import static com.draveno.homework.exam.view.activity.ExamPages.page;
import static com.draveno.homework.exam.view.activity.ExamPages.settle;
import static com.draveno.homework.exam.view.activity.ExamPages.sheetNumber;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.homework.R;
import com.draveno.homework.exam.adapter.examnum.ReportQuestionNumAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The report of the sample paper (two right, two wrong) and its review question by question; the
 * review of an exam's wrong questions.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeReportActivityTest {
    /**
     * The rule answers each API method with the JSON given to start and records one line per
     * request, which the second test reads back.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Returns the resource id that the number cell's background drawable was inflated from, so
     * cells are compared by drawable resource rather than by pixels.
     */
    private static int background(View cell) {
        return shadowOf(cell.findViewById(R.id.tv_question_num).getBackground()).getCreatedFromResId();
    }

    @Test
    public void reportCountsThenReviewShowsEachAnswer() throws Exception {
        server.start(ExamPages.sampleData());
        // The report is chosen by the paper id in the "id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeReportActivity.class).putExtra("id", "501");
        PracticeReportActivity report = Robolectric.buildActivity(PracticeReportActivity.class, intent).setup().get();
        View root = report.getWindow().getDecorView();
        // The rate label reads correct over total, so "2/4" is the sign that the report reply has
        // been bound, and the following asserts rely on it.
        idleUntil(() -> "2/4".equals(text(root, R.id.rate)), 5000);
        assertEquals("2", text(root, R.id.num));
        assertEquals("4题", text(root, R.id.subject_total));
        assertEquals("2题", text(root, R.id.subject_correct));
        assertEquals("2题", text(root, R.id.subject_wrong));
        assertEquals("1分35秒", text(root, R.id.total_time));
        // Cells are looked up only after settle, because findViewByPosition returns null for
        // positions that are not laid out.
        settle();
        RecyclerView sheet = root.findViewById(R.id.answerSheetView);
        // Cell 0 must carry the correct background and cell 1 the wrong one, matching the first
        // two answers of the review below.
        assertEquals(R.drawable.bg_exam_result_answer_sheet_correct, background(sheet.getLayoutManager().findViewByPosition(0)));
        assertEquals(R.drawable.bg_exam_result_answer_sheet_wrong, background(sheet.getLayoutManager().findViewByPosition(1)));
        // The right answer's cell bound again to an unanswered question takes the layout's text colour back.
        RecyclerView.ViewHolder cell = sheet.getChildViewHolder(sheet.getLayoutManager().findViewByPosition(0));
        ((ReportQuestionNumAdapter) sheet.getAdapter()).getData().set(0, 0);
        // The same holder is rebound directly, so the test sees whether binding resets the colour
        // that an earlier bind left on the reused view.
        sheet.getAdapter().bindViewHolder(cell, 0);
        assertEquals(ContextCompat.getColor(report, R.color.textColor),
                ((TextView) cell.itemView.findViewById(R.id.tv_question_num)).getCurrentTextColor());

        root.findViewById(R.id.analysisAll).performClick();
        Intent all = shadowOf(report).getNextStartedActivity();
        // The full analysis is requested with type 2, and its title gets the suffix checked below.
        assertEquals(2, all.getIntExtra("type", 0));
        // Robolectric records started activities without launching them, so the recorded Intent is
        // built into PracticeQuestionActivity by hand.
        PracticeQuestionActivity review = Robolectric.buildActivity(PracticeQuestionActivity.class, all).setup().get();
        View reviewRoot = review.getWindow().getDecorView();
        // The total label holds "/4" once the four questions are loaded; the current number sits
        // in a separate view.
        idleUntil(() -> "/4".equals(text(reviewRoot, R.id.tv_total_num)), 5000);
        assertEquals("加减法(全部解析)", text(reviewRoot, R.id.tv_test_title));
        // There is one row per question: the result label, the user's answer and the right answer;
        // choice answers read as letters and fill-in answers are joined with a full-width comma.
        String[][] expected = {{"回答正确", "你的答案：B", "正确答案：B"}, {"回答错误", "你的答案：A", "正确答案：AC"},
                {"回答正确", "你的答案：7，10", "正确答案：7，10"}, {"回答错误", "你的答案：HO", "正确答案：H2O"}};
        for (int i = 0; i < expected.length; i++) {
            final int position = i;
            // The number popup is opened again on each pass before number i is picked from it.
            review.findViewById(R.id.btn_question_num).performClick();
            sheetNumber(answerSheet(review), i).performClick();
            // position is a final copy of i so the lambda can capture it, and the wait ends when
            // the current label shows the one-based index.
            idleUntil(() -> String.valueOf(position + 1).equals(text(reviewRoot, R.id.tv_current_num)), 5000);
            View question = page(review, R.id.vp_question_container, i);
            assertEquals(expected[i][0], text(question, R.id.tv_result));
            assertEquals(expected[i][1], text(question, R.id.tv_user_answer));
            assertEquals(expected[i][2], text(question, R.id.tv_right_answer));
            // In this review the confirm button stays hidden on every page.
            assertEquals(View.GONE, question.findViewById(R.id.btn_confirm).getVisibility());
        }

        root.findViewById(R.id.analysisWrong).performClick();
        // The wrong-only analysis is requested with type 3.
        assertEquals(3, shadowOf(report).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void examWrongReviewMarksUnansweredAsWrongAndKeepsTheWrongBook() throws Exception {
        // Question 201 has an empty user answer and 202 has the wrong answer B, and both score 0;
        // Wrongbook.SetWrong answers with code 0.
        server.start("{\"Tests.GetTopic\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"showscore\":1,\"list\":["
                + "{\"id\":\"1\",\"qid\":\"201\",\"type\":1,\"title\":\"2 + 2 = ?\",\"options\":[\"3\",\"4\"],\"answer\":\"B\","
                + "\"iswrong\":0,\"isfav\":0,\"rs_user\":{\"rs\":\"\",\"score\":0}},"
                + "{\"id\":\"2\",\"qid\":\"202\",\"type\":1,\"title\":\"3 + 3 = ?\",\"options\":[\"6\",\"7\"],\"answer\":\"A\","
                + "\"iswrong\":0,\"isfav\":0,\"rs_user\":{\"rs\":\"B\",\"score\":0}}]}]}}],"
                + "\"Wrongbook.SetWrong\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}]}");
        // Paper 88 with type 2 opens the exam's wrong-question review.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeReportQuestionActivity.class)
                .putExtra("id", "88").putExtra("type", 2);
        PracticeReportQuestionActivity activity = Robolectric.buildActivity(PracticeReportQuestionActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        idleUntil(() -> "/2".equals(text(root, R.id.tv_total_num)), 5000);
        assertEquals("错题解析", text(root, R.id.titleView));
        // The score line shows rs_user.score of the first question.
        assertEquals("此题得分：0", text(root, R.id.tv_score));
        // An empty rs is labelled as not answered.
        assertEquals("未作答", text(page(activity, R.id.vp_question_container, 0), R.id.tv_result));

        // The tap sends the paper id, the current question's qid and status 1, and the button text
        // changes once the reply is in.
        root.findViewById(R.id.btn_add_wrong).performClick();
        idleUntil(() -> "已存入错题本".equals(text(root, R.id.btn_add_wrong)), 5000);
        // The wrong-book call is the latest request, so the last recorded line is read.
        String line = server.requests().get(server.requests().size() - 1);
        // Each parameter is checked with contains, so their order in the line does not matter.
        assertEquals(true, line.contains("type=2") && line.contains("testsid=88") && line.contains("qid=201") && line.contains("status=1"));

        root.findViewById(R.id.btn_question_num).performClick();
        View sheet = answerSheet(activity);
        // Unanswered question 0 gets the wrong background just as wrongly answered question 1
        // does.
        assertEquals(R.drawable.bg_exam_result_answer_sheet_wrong, background(sheetNumber(sheet, 0)));
        assertEquals(R.drawable.bg_exam_result_answer_sheet_wrong, background(sheetNumber(sheet, 1)));
    }
}
