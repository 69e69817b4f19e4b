/*
 * Drives BrushQuestionActivity for class 11 against a stub server answering the question list,
 * wrong book, favourite and points services, using the ExamPages helpers to find pages, options
 * and the answer sheet. A wrong answer to the first question updates the error count and shows the
 * wrong-book button, which then saves the answer; the collect button marks the question; the
 * answer sheet jumps to question 2, where both buttons reset. Pausing and stopping the activity
 * sends one points request.
 */
package com.draveno.homework.exam.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.answerSheet;
import static com.draveno.homework.exam.view.activity.ExamPages.choose;
import static com.draveno.homework.exam.view.activity.ExamPages.data;
import static com.draveno.homework.exam.view.activity.ExamPages.ok;
import static com.draveno.homework.exam.view.activity.ExamPages.page;
import static com.draveno.homework.exam.view.activity.ExamPages.sheetNumber;
import static com.draveno.homework.exam.view.activity.ExamPages.single;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.draveno.StubServerRule;
import com.draveno.homework.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Brushing the question bank: a wrong answer shows its result and can go to the wrong book, a
 * question can be collected, the answer sheet jumps to a question; leaving after answering claims
 * the points.
 */
@RunWith(RobolectricTestRunner.class)
public class BrushQuestionActivityTest {
    /**
     * Every service request is logged, as the service name followed by a space and its parameters.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Takes the last logged request for the service, or null if there is none; the trailing space
     * keeps a name from matching a longer one that starts with it.
     */
    private String last(String service) {
        String found = null;
        for (String line : server.requests()) {
            if (line.startsWith(service + " ")) found = line;
        }
        return found;
    }

    @Test
    public void answerWrongBookCollectAndJump() throws Exception {
        // Two single-choice questions with right answers B and D and no earlier answers.
        server.start(data(ok("Topic.GetList", single("101", "1 + 1 = ?", "B", "") + "," + single("102", "2 + 2 = ?", "D", "")),
                ok("Wrongbook.SetWrong", ""), ok("Topic.SetFav", ""), ok("Integral.SetBrush", "")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrushQuestionActivity.class).putExtra("id", "11");
        ActivityController<BrushQuestionActivity> controller = Robolectric.buildActivity(BrushQuestionActivity.class, intent).setup();
        BrushQuestionActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // The total "/2" appears only after the list has loaded, so the rest of the test waits for
        // it.
        idleUntil(() -> "/2".equals(text(root, R.id.tv_total_num)), 5000);
        assertEquals("题库练习", text(root, R.id.titleView));
        assertTrue(last("Topic.GetList").contains("classids=11"));
        // The wrong-book button stays hidden until a wrong answer is given.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.btn_add_wrong).getVisibility());

        View question = page(activity, R.id.vp_exam, 0);
        // Choosing A against the right answer B makes the page show "回答错误" and the error count go
        // to 1, while the screen stays on question 1.
        choose(question, "A");
        idleUntil(() -> "1".equals(text(root, R.id.tv_error_count)), 5000);
        assertEquals("回答错误", text(question, R.id.tv_result));
        assertEquals("1", text(root, R.id.tv_current_num));
        assertEquals("存入错题本", text(root, R.id.btn_add_wrong));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_add_wrong).getVisibility());

        root.findViewById(R.id.btn_add_wrong).performClick();
        idleUntil(() -> "已存入错题本".equals(text(root, R.id.btn_add_wrong)), 5000);
        String wrong = last("Wrongbook.SetWrong");
        // The saved record carries type 1, question 101, the given answer A and status 1.
        assertTrue(wrong, wrong.contains("type=1") && wrong.contains("qid=101") && wrong.contains("ans=A") && wrong.contains("status=1"));

        root.findViewById(R.id.btn_collect).performClick();
        idleUntil(() -> "已收藏".equals(text(root, R.id.btn_collect)), 5000);
        String fav = last("Topic.SetFav");
        // The favourite request carries testid 0 for this practice, question 101 and type 1.
        assertTrue(fav, fav.contains("testid=0") && fav.contains("qid=101") && fav.contains("type=1"));

        root.findViewById(R.id.rl_question_num).performClick();
        View sheet = answerSheet(activity);
        // In the answer sheet, question 1's cell uses the wrong-answer background.
        assertEquals(R.drawable.bg_exam_result_answer_sheet_wrong,
                shadowOf(sheetNumber(sheet, 0).findViewById(R.id.tv_question_num).getBackground()).getCreatedFromResId());
        sheetNumber(sheet, 1).performClick();
        idleUntil(() -> "2".equals(text(root, R.id.tv_current_num)), 5000);
        assertEquals("收藏", text(root, R.id.btn_collect));
        // On question 2 the collect label and the hidden wrong-book button show that both are kept
        // per question.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.btn_add_wrong).getVisibility());
        assertEquals("2 + 2 = ?", text(page(activity, R.id.vp_exam, 1), R.id.tv_title));

        // Leaving the screen after answering sends the points request exactly once.
        controller.pause().stop();
        idleUntil(() -> server.count("Integral.SetBrush") == 1, 5000);
    }
}
