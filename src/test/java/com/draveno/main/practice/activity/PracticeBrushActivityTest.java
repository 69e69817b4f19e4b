/*
 * Runs PracticeBrushActivity against answers for Brush.GetNums and Brush.SetNums. When the allowed
 * counts arrive, the wheel starts on the saved count, and confirm sends the chosen count and
 * closes the activity. After a failed load, confirm sends nothing and the activity stays open.
 */
package com.draveno.main.practice.activity;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draveno.StubServerRule;
import com.draveno.common.widet.wheelpicker.core.TextWheelPickerView;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The brushing setting: the wheel offers the allowed counts at the current one; confirming saves
 * the chosen count and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeBrushActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void savesTheChosenCount() throws Exception {
        server.start("{\"Brush.GetNums\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"allow\":[\"5\",\"10\",\"20\"],\"nums\":\"10\"}]}}],"
                + "\"Brush.SetNums\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}]}");
        PracticeBrushActivity activity = Robolectric.buildActivity(PracticeBrushActivity.class).setup().get();
        TextWheelPickerView wheel = activity.findViewById(R.id.wheel_picker);
        // The saved count "10" is index 1 of the allowed list 5, 10, 20, so the wheel lands there
        // once the reply is bound.
        idleUntil(() -> wheel.getSelectedIndex() == 1, 5000);
        // Index 2 is the count 20, which the save request must carry.
        wheel.setSelectedIndex(2);
        activity.findViewById(R.id.confirm).performClick();
        idleUntil(activity::isFinishing, 5000);
        // The second request line is the save, which follows the initial Brush.GetNums.
        assertTrue(server.requests().toString(), server.requests().get(1).startsWith("Brush.SetNums {nums=20"));
        // There are exactly two requests, the load and one save, so confirming did not reload the
        // counts.
        assertEquals(2, server.requests().size());
    }

    @Test
    public void confirmingBeforeTheCountsComeSavesNothing() throws Exception {
        // Code 1 makes the load fail, so no allowed counts reach the wheel.
        server.start("{\"Brush.GetNums\":[{\"data\":{\"code\":1,\"msg\":\"\",\"info\":[]}}]}");
        PracticeBrushActivity activity = Robolectric.buildActivity(PracticeBrushActivity.class).setup().get();
        // The wait ensures the load has finished before confirm is tapped.
        idleUntil(() -> server.count("Brush.GetNums") == 1, 5000);
        activity.findViewById(R.id.confirm).performClick();
        // The only recorded request is still the failed load.
        assertEquals(1, server.requests().size());
        assertFalse(activity.isFinishing());
    }
}
