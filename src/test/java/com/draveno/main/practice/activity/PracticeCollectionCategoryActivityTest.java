/*
 * Drives the category screen in its wrong-book and collection modes through Robolectric against
 * scripted server replies, then follows the tapped sub-category into the questions screen. The
 * shared helper openSubCategory builds the category activity with a type extra, waits for the two
 * rows built from CATEGORIES, taps the second and replays the intent it started. Each test must
 * start the server before calling the helper. Each test then checks the list request the questions
 * screen sent, which toolbar icon its mode shows, and the request that a delete or an uncollect
 * sends.
 */
package com.draveno.main.practice.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.data;
import static com.draveno.homework.exam.view.activity.ExamPages.ok;
import static com.draveno.homework.exam.view.activity.ExamPages.page;
import static com.draveno.homework.exam.view.activity.ExamPages.settle;
import static com.draveno.homework.exam.view.activity.ExamPages.single;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.homework.exam.view.activity.PracticeCollectionActivity;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The wrong book and the collection by category: a category opens its questions; a wrong
 * question comes back unanswered and can be removed, a collected one can be uncollected.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeCollectionCategoryActivityTest {
    /**
     * One category holding one sub-category with id 11; both appear as rows, which is why the
     * helper waits for a count of 2 and taps position 1.
     */
    private static final String CATEGORIES = "{\"id\":\"1\",\"name\":\"数学\",\"nums\":\"2\",\"list\":[{\"id\":\"11\",\"name\":\"加减法\",\"nums\":\"2\"}]}";

    /**
     * The rule gives each test its own scripted server and records every request as a "Service
     * {params}" line that the assertions match.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /** Opens the category list, checks its rows and taps the sub-category; returns the questions screen. */
    private PracticeCollectionActivity openSubCategory(int type, String title) throws Exception {
        // The type extra picks the screen's mode, and the helper checks the title that mode sets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeCollectionCategoryActivity.class).putExtra("type", type);
        // setup() takes the activity through create, start and resume, so its first request is
        // already under way when the helper returns.
        PracticeCollectionCategoryActivity categories = Robolectric.buildActivity(PracticeCollectionCategoryActivity.class, intent).setup().get();
        View root = categories.getWindow().getDecorView();
        assertEquals(title, text(root, R.id.titleView));
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // The rows come from an asynchronous request, so the helper polls for up to five seconds
        // before looking up any row view.
        idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000);
        settle();
        assertEquals("数学", text(list.getLayoutManager().findViewByPosition(0), R.id.title));
        assertEquals("2道", text(list.getLayoutManager().findViewByPosition(0), R.id.number));
        // Position 1 is the sub-category row, and its intent must carry that row's id and name as
        // key_class and title.
        list.getLayoutManager().findViewByPosition(1).performClick();
        Intent questions = shadowOf(categories).getNextStartedActivity();
        assertEquals("11", questions.getStringExtra("key_class"));
        assertEquals("加减法", questions.getStringExtra("title"));
        // Robolectric only records a started intent, so the recorded intent is built into a new
        // controller to get the questions screen.
        return Robolectric.buildActivity(PracticeCollectionActivity.class, questions).setup().get();
    }

    @Test
    public void aWrongQuestionComesBackUnansweredAndCanBeRemoved() throws Exception {
        // Three replies are scripted: the category list, two wrong questions and an empty answer
        // to the delete. The first question carries a value under rs_user, yet the test below
        // expects no option to be selected.
        server.start(data(ok("Wrongbook.GetCat", CATEGORIES),
                ok("Wrongbook.GetList", "{\"id\":\"7001\",\"qid\":\"101\",\"type\":1,\"title\":\"1 + 1 = ?\",\"options\":[\"1\",\"2\"],"
                        + "\"answer\":\"B\",\"iswrong\":1,\"rs_user\":{\"rs\":\"A\"}}," + single("7002", "2 + 2 = ?", "D", "C")),
                ok("Wrongbook.Del", "")));
        // WRONG_CATEGORY is passed as the type extra, and the helper checks that the title reads
        // 错题本.
        PracticeCollectionActivity activity = openSubCategory(PracticeCollectionCategoryActivity.WRONG_CATEGORY, "错题本");
        View root = activity.getWindow().getDecorView();
        // The counter reads /2 only after both questions have loaded, so it shows that the list
        // reply has been applied.
        idleUntil(() -> "/2".equals(text(root, R.id.tv_total_num)), 5000);
        // Index 1 is used because index 0 is the category request; the prefix checks that the list
        // is asked for with the tapped sub-category's classid 11.
        assertTrue(server.requests().get(1), server.requests().get(1).startsWith("Wrongbook.GetList {type=1, classid=11"));
        // In wrong-book mode the delete icon shows and the collect icon is gone; the collection
        // test expects the reverse.
        assertEquals(View.VISIBLE, root.findViewById(R.id.img_delete).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.img_collect).getVisibility());
        // Page 0 of the question pager holds question 7001.
        View question = page(activity, R.id.vp_question_container, 0);
        ViewGroup options = question.findViewById(R.id.vp_options);
        // Every option key must be unselected, so the stored answer is not shown on the page.
        for (int i = 0; i < options.getChildCount(); i++) {
            assertTrue(!options.getChildAt(i).findViewById(R.id.tv_option_key).isSelected());
        }
        // The analysis block stays hidden while the question is unanswered.
        assertEquals(View.GONE, question.findViewById(R.id.vp_analysis).getVisibility());

        // Delete first raises a confirmation dialog, and only its positive button sends the
        // request.
        root.findViewById(R.id.img_delete).performClick();
        idleUntil(() -> true, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second GetList request shows that the screen reloaded after the delete, and the wait
        // ends there.
        idleUntil(() -> server.count("Wrongbook.GetList") == 2, 5000);
        // The delete is keyed by the row id 7001, not by the question id 101.
        assertTrue(server.requests().toString(), server.requests().contains("Wrongbook.Del {id=7001}"));
    }

    @Test
    public void aCollectedQuestionCanBeUncollected() throws Exception {
        // One collected question with testid 5 and qid 101; both values must come back in the
        // uncollect request.
        server.start(data(ok("Topic.GetCat", CATEGORIES),
                ok("Topic.GetFavList", "{\"id\":\"9001\",\"qid\":\"101\",\"testid\":\"5\",\"type\":1,\"title\":\"1 + 1 = ?\",\"options\":[\"1\",\"2\"],\"answer\":\"B\"}"),
                ok("Topic.SetFav", "")));
        // COLLECTION_CATEGORY is passed as the type extra, and the helper checks that the title
        // reads 收藏夹.
        PracticeCollectionActivity activity = openSubCategory(PracticeCollectionCategoryActivity.COLLECTION_CATEGORY, "收藏夹");
        View root = activity.getWindow().getDecorView();
        // With a single question the counter reads /1.
        idleUntil(() -> "/1".equals(text(root, R.id.tv_total_num)), 5000);
        assertTrue(server.requests().get(1), server.requests().get(1).startsWith("Topic.GetFavList {type=1, classid=11"));
        // Collection mode hides the delete icon.
        assertEquals(View.GONE, root.findViewById(R.id.img_delete).getVisibility());
        View collect = root.findViewById(R.id.img_collect);
        // The question is already collected, so the icon starts as the selected drawable,
        // identified by the resource it was created from.
        assertEquals(com.draveno.homework.R.drawable.icon_exam_collect_select,
                shadowOf(((android.widget.ImageView) collect).getDrawable()).getCreatedFromResId());
        collect.performClick();
        // The tap must send exactly one SetFav request.
        idleUntil(() -> server.count("Topic.SetFav") == 1, 5000);
        // The icon switches to the default drawable after the request; the wait polls for that
        // resource id.
        idleUntil(() -> shadowOf(((android.widget.ImageView) collect).getDrawable()).getCreatedFromResId()
                == com.draveno.homework.R.drawable.icon_exam_collect_default, 5000);
        // Uncollecting sends the row's testid and qid, brushid 0 and type 2.
        assertTrue(server.requests().toString(), server.requests().contains("Topic.SetFav {testid=5, brushid=0, qid=101, type=2}"));
    }
}
