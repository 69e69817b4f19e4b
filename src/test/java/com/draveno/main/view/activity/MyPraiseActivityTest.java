/*
 * Checks that the praise screen lists two entries with no stub server at all, using data the
 * screen holds itself; a count shows with an "x" prefix.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.row;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The praise received, as MainAPI gives it (its own records, no request).
 */
@RunWith(RobolectricTestRunner.class)
public class MyPraiseActivityTest {

    @Test
    public void listsThePraise() throws Exception {
        MyPraiseActivity activity = Robolectric.buildActivity(MyPraiseActivity.class).setup().get();
        assertEquals("课堂表扬", text(activity.getWindow().getDecorView(), R.id.titleView));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // No request is made, but the list may fill after setup, so its count is still polled
        // rather than read at once.
        idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000);
        assertEquals("点赞", text(row(list, 0), R.id.tv_title));
        // The first entry's count of 7 shows as "x7".
        assertEquals("x7", text(row(list, 0), R.id.tv_num));
        assertEquals("666", text(row(list, 1), R.id.tv_title));
    }
}
