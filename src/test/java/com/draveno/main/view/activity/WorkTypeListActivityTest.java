/*
 * Opens the work-type list by its router path and checks the selection and the event it sends. The
 * router starts the intent from a plain host activity, and that intent is used to build the list
 * screen, so the extras type 0 and data "12" reach it as they would through routing. An observer
 * on the work_type event catches what the save button sends.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.StubServerRule.answer;
import static com.draveno.homework.exam.view.activity.ExamPages.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draveno.StubServerRule;
import com.draveno.main.R;
import com.draveno.main.bean.SubjectBean;
import com.draveno.main.event.MainEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The work-type list behind its route: the types listed with the one chosen before checked; the
 * one picked goes back on the work_type event.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkTypeListActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * A row counts as checked when its select image came from icon_select_yes; Robolectric's
     * shadow drawable records the resource id it was created from.
     */
    private static boolean checked(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.img_select)).getDrawable()).getCreatedFromResId() == R.mipmap.icon_select_yes;
    }

    @Test
    public void listsTheTypesAndSendsTheOnePicked() throws Exception {
        server.start("{" + answer("Course.GetClass", "{\"id\":\"11\",\"name\":\"电工\"},{\"id\":\"12\",\"name\":\"焊工\"},{\"id\":\"13\",\"name\":\"木工\"}") + "}");
        StubServerRule.awaitRouter();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // greenChannel skips the router's interceptors, and navigation on the host only records
        // the started intent.
        ARouter.getInstance().build("/main/WorkTypeListActivity").greenChannel()
                .withInt("type", 0).withString("data", "12").navigation(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        WorkTypeListActivity activity = Robolectric.buildActivity(WorkTypeListActivity.class, intent).setup().get();
        AtomicReference<SubjectBean> sent = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so the event is caught without a started
        // observing screen.
        LiveEventBus.get(MainEvent.WORK_TYPE, SubjectBean.class).observeForever(sent::set);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 3, 5000);
        // The preselected id "12" is 焊工, the second row.
        assertTrue(checked(row(list, 1)));
        row(list, 2).performClick();
        // Picking 木工 moves the check from row 1 to row 2, so only one row is checked at a time.
        assertTrue(checked(row(list, 2)) && !checked(row(list, 1)));
        activity.findViewById(R.id.tv_save).performClick();
        idleUntil(() -> sent.get() != null, 5000);
        // Save sends the checked type's bean on the event and then closes the screen.
        assertEquals("木工", sent.get().getName());
        assertTrue(activity.isFinishing());
    }
}
