/*
 * Checks resume editing. The resume handed in under "data" fills the form, and submit stays
 * disabled until the last empty field, teaching features, has text. The save sends it as
 * "peculiarity" through User.UpUserInfo, and the screen then finishes with RESULT_OK and the
 * updated resume under "data". Fields that were not edited, such as teaching experience, must come
 * back unchanged.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.draveno.StubServerRule;
import com.draveno.inside.bean.ResumeBean;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Editing the resume: the handed resume fills the form, submit waits for all three fields, and
 * the saved resume goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class EditResumeActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void savesTheEditedResumeAndHandsItBack() throws Exception {
        server.start("{\"User.UpUserInfo\":[{\"data\":{\"code\":0,\"msg\":\"保存成功\",\"info\":[]}}]}");
        LoginActivityTest.logIn();
        ResumeBean resume = new ResumeBean();
        resume.setSchool("师范大学");
        resume.setTeachingExperience("十年");
        // The resume is passed as a parcelable extra under "data", the same key the result uses.
        Intent intent = new Intent().putExtra("data", resume);
        EditResumeActivity activity = Robolectric.buildActivity(EditResumeActivity.class, intent).setup().get();
        assertEquals("师范大学", ((EditText) activity.findViewById(R.id.et_school)).getText().toString());
        TextView submit = activity.findViewById(R.id.tv_right_title);
        // School and experience are filled but features are empty, so submit is still off.
        assertFalse(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.et_teaching_features)).setText("讲得清楚");
        assertTrue(submit.isEnabled());
        submit.performClick();
        idleUntil(activity::isFinishing, 5000);
        // The typed features go to the server under the key "peculiarity".
        assertTrue(server.requests().get(0).contains("\"peculiarity\":\"讲得清楚\""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ResumeBean saved = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals("讲得清楚", saved.getPeculiarity());
        // The edit must not lose the experience the resume arrived with.
        assertEquals("十年", saved.getTeachingExperience());
    }
}
