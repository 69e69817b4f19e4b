/*
 * Checks the search screen, whose two pager pages show lesson and course results for the same
 * keyword. Searching with an empty box gives a toast; the typed word is trimmed before it is sent.
 * A lesson row first calls Course.CheckVip and then opens the content detail; a course row opens
 * the course detail. Choosing a class in the filter list stores its id in DemoVM and repeats the
 * lesson search with that classid.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.StubServerRule.answer;
import static com.draveno.homework.exam.view.activity.ExamPages.row;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draveno.StubServerRule;
import com.draveno.detail.content.view.activity.ContentDetailActivity;
import com.draveno.detail.course.view.activity.CourseInsDeatailActivity;
import com.draveno.main.R;
import com.draveno.main.view.DemoVM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Search: an empty word is refused; a word searches lessons and courses, whose rows open their
 * detail; the drawer's class (kept in DemoVM) narrows the lessons.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void searchesOpensResultsAndFiltersByClass() throws Exception {
        LoginActivityTest.logIn();
        // The lesson and course answers match only keyword 数学. Course.GetClass feeds the filter
        // list with classes 11 and 12, and Course.CheckVip gets an empty answer.
        server.start("{" + answer("Course.Searchlesson", "{\"keyword\":\"数学\"}", 0, "",
                "{\"id\":\"70\",\"courseid\":\"7\",\"lessionId\":\"0\",\"title\":\"第一课\",\"total\":\"2\",\"ordernum\":\"1\",\"money\":\"0\"}") + ","
                + answer("Course.Search", "{\"keyword\":\"数学\"}", 0, "", "{\"id\":\"7\",\"sort\":1,\"title\":\"初一数学\",\"money\":\"99\",\"paytype\":1},"
                + "{\"id\":\"8\",\"sort\":1,\"title\":\"初二数学\",\"money\":\"99\",\"paytype\":1}") + ","
                + answer("Course.GetClass", "{\"id\":\"11\",\"name\":\"小学\"},{\"id\":\"12\",\"name\":\"初中\"}") + ","
                + answer("Course.CheckVip", "") + "}");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.et_search);
        // One lesson search runs when the screen opens; waiting for it keeps that request from
        // being counted as the typed search.
        idleUntil(() -> server.count("Course.Searchlesson") == 1, 5000);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty box is refused with a toast; no search is made for it.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // The surrounding spaces are trimmed: the later requests carry keyword=数学.
        box.setText(" 数学 ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        RecyclerView lessons = pager.getChildAt(0).findViewById(R.id.recyclerView);
        // Both pages search the same word: lessons through Course.Searchlesson, courses through
        // Course.Search.
        idleUntil(() -> lessons.getAdapter().getItemCount() == 1 && server.count("Course.Search") == 1, 5000);
        assertEquals("第一课", text(row(lessons, 0), R.id.tv_title));
        row(lessons, 0).performClick();
        // A lesson click first calls Course.CheckVip with course 7 and lesson 70; only after that
        // request is the started detail screen read.
        idleUntil(() -> server.requests().contains("Course.CheckVip {uid=5, token=tk5, courseid=7, lessonid=70}"), 5000);
        assertEquals(ContentDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        RecyclerView courses = pager.getChildAt(1).findViewById(R.id.recyclerView);
        idleUntil(() -> courses.getAdapter().getItemCount() == 2, 5000);
        // The course page is made current before its rows are checked.
        pager.setCurrentItem(1);
        for (int i = 0; i < 2; i++) {
            View item = row(courses, i).findViewById(R.id.item);
            // Each course row's background drawable must have that row's item view as its
            // callback, so it is attached to that view.
            assertSame(item, item.getBackground().getCallback());
        }
        row(courses, 0).performClick();
        assertEquals(CourseInsDeatailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tv_filt).performClick();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The class list is read from the decor view's last child, where the filter view sits
        // after the click.
        RecyclerView classes = decor.getChildAt(decor.getChildCount() - 1).findViewById(R.id.recyclerView);
        idleUntil(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 2, 5000);
        row(classes, 1).performClick();
        // Choosing row 1, class 12, repeats the lesson search from page 1 with classid 12 and the
        // same trimmed keyword.
        idleUntil(() -> server.requests().contains("Course.Searchlesson {uid=5, token=tk5, classid=12, keyword=数学, p=1}"), 5000);
        // The chosen class id is kept in the activity's DemoVM.
        assertEquals("12", new ViewModelProvider(activity).get(DemoVM.class).liveData.getValue());
        // The class list is no longer shown once a class is chosen.
        assertFalse(classes.isShown());
    }
}
