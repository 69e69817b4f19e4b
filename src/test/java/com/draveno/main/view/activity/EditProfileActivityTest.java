/*
 * Checks the profile screen against a stub server. It fills its three fields from
 * User.getBaseInfo, and tapping the assistant row opens the work-type list through its ARouter
 * path. The list's choices then come back as LiveEventBus posts, one for the main type and one for
 * the assistant types. Each post must send its own User.UpUserInfo, update its label and leave the
 * result OK. The route must be registered before the row is clicked, or navigation would have no
 * destination.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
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

import java.util.Arrays;

/**
 * The profile shows work type, assistant work types and group; a work type chosen in the list is
 * saved and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /** Stands for the work-type list behind its route. */
    public static class WorkTypeStand extends Activity {
    }

    /**
     * Builds a work-type bean; the checked flag decides whether it counts as chosen.
     */
    private static SubjectBean type(String id, String name, boolean checked) {
        SubjectBean bean = new SubjectBean();
        bean.setId(id);
        bean.setName(name);
        bean.setChecked(checked);
        return bean;
    }

    @Test
    public void showsTheFieldsAndSavesTheWorkTypesChosenInTheList() throws Exception {
        server.start("{\"User.getBaseInfo\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"id\":\"5\",\"work_type\":\"3\","
                + "\"work_type_name\":\"电工\",\"work_type_assist\":\"1,2\",\"work_type_assist_name\":\"焊工、钳工\",\"group_name\":\"一班\"}]}}],"
                + "\"User.UpUserInfo\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}]}");
        LoginActivityTest.logIn();
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        TextView group = activity.findViewById(R.id.tv_group_name);
        // The fields fill only after the getBaseInfo answer arrives, so the test waits on the
        // group name before reading the other two.
        idleUntil(() -> "一班".equals(group.getText().toString()), 5000);
        TextView workType = activity.findViewById(R.id.tv_work_type);
        TextView assist = activity.findViewById(R.id.tv_work_type_assist);
        assertEquals("电工", workType.getText().toString());
        assertEquals("焊工、钳工", assist.getText().toString());

        // Registers the list's path by hand as an activity route to WorkTypeStand, so the click
        // starts an activity that the shadow can record.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/main/WorkTypeListActivity",
                RouteMeta.build(RouteType.ACTIVITY, WorkTypeStand.class, "/main/worktypelistactivity", "main", null, -1, Integer.MIN_VALUE)));
        activity.findViewById(R.id.layout_work_type_assist).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkTypeStand.class.getName(), list.getComponent().getClassName());
        // Type 1 opens the list for assistant types, and data carries the current assistant ids,
        // "1,2", as a JSON array.
        assertEquals(1, list.getIntExtra("type", -1));
        assertEquals("[\"1\",\"2\"]", list.getStringExtra("data"));

        // A single bean on WORK_TYPE replaces the main work type, and its id 4 is what gets saved.
        LiveEventBus.get(MainEvent.WORK_TYPE).post(type("4", "木工", true));
        idleUntil(() -> "木工".equals(workType.getText().toString()), 5000);
        // Only checked beans count: the unchecked 焊工 is dropped, so the saved assistant ids are
        // just "6" and the label shows only 瓦工.
        LiveEventBus.get(MainEvent.WORK_TYPE_ASSIST).post(Arrays.asList(type("1", "焊工", false), type("6", "瓦工", true)));
        idleUntil(() -> "瓦工".equals(assist.getText().toString()), 5000);
        String requests = server.requests().toString();
        // There are two saves, one per post, and each carries only its own field as JSON.
        assertEquals(2, server.count("User.UpUserInfo"));
        assertTrue(requests, requests.contains("fields={\"work_type\":\"4\"}")
                && requests.contains("fields={\"work_type_assist\":\"6\"}"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
