/*
 * Checks ResumeViewProxy for the logged-in owner. An empty resume shows a tip and an edit button,
 * and the editor's result fills the resume in. The proxy is attached through ViewProxyMannger to
 * the content view of a bare FragmentActivity. The editor's result is passed to the manager's
 * onActivityResult with the request code the editor was started with.
 */
package com.draveno.main.view.proxy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.draveno.common.proxy.ViewProxyMannger;
import com.draveno.inside.bean.LecturerBean;
import com.draveno.inside.bean.ResumeBean;
import com.draveno.main.R;
import com.draveno.main.view.activity.EditResumeActivity;
import com.draveno.main.view.activity.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The owner's empty resume shows the tip and opens the editor; the edited resume comes back and
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeViewProxyTest {

    @Test
    public void theOwnerEditsAnEmptyResumeAndSeesTheResult() {
        LoginActivityTest.logIn();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewProxyMannger mannger = new ViewProxyMannger(activity);
        ResumeViewProxy proxy = new ResumeViewProxy();
        mannger.addViewProxy(activity.findViewById(android.R.id.content), proxy, proxy.getDefaultTag());
        LecturerBean self = new LecturerBean();
        // Id "5" is the logged-in user, so the proxy treats this lecturer as the owner; no resume
        // bean is set, so the resume is empty.
        self.setId("5");
        proxy.setResumeBean(self);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty_tip).getVisibility());
        // While the resume is empty the resume container is hidden and the tip shows.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.vp_resume_container).getVisibility());

        activity.findViewById(R.id.btn_edit).performClick();
        // Idling lets the click's start-for-result run before it is read back.
        shadowOf(Looper.getMainLooper()).idle();
        // Both the editor's intent and its request code are recorded; the request code is needed
        // for the reply.
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditResumeActivity.class.getName(), editor.intent.getComponent().getClassName());
        ResumeBean edited = new ResumeBean();
        edited.setSchool("师范大学");
        edited.setTeachingExperience("十年");
        edited.setPeculiarity("讲得清楚");
        // The reply carries the recorded request code and RESULT_OK, with the edited bean under
        // "data".
        mannger.onActivityResult(editor.requestCode, Activity.RESULT_OK, new Intent().putExtra("data", edited));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vp_resume_container).getVisibility());
        assertEquals("师范大学", ((TextView) activity.findViewById(R.id.tv_school)).getText().toString());
        // The peculiarity field fills tv_teaching_features.
        assertEquals("讲得清楚", ((TextView) activity.findViewById(R.id.tv_teaching_features)).getText().toString());
    }
}
