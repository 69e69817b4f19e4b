/*
 * Checks the practice tab of the main screen on the sample exam data. onThePracticeTab logs in,
 * marks the agreement as accepted and taps the third tab. page climbs from the online-practice
 * button to the view pager's child that holds it. One test picks a subject and opens online
 * practice. The other makes the first subject request fail and checks that the subjects are asked
 * for again when the tab is shown again.
 */
package com.draveno.main.view.proxy.home;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.row;
import static com.draveno.homework.exam.view.activity.ExamPages.sampleData;
import static com.draveno.shop.ShopPages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.draveno.StubServerRule;
import com.draveno.common.custom.TabButtonGroup;
import com.draveno.common.utils.SpUtil;
import com.draveno.main.R;
import com.draveno.main.spread.view.activity.HomePracticActivity;
import com.draveno.main.view.activity.LoginActivityTest;
import com.draveno.main.view.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The main screen's practice tab: the subjects from the server over the exam list, a chosen
 * subject's exams, and online practice.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeExamViewProxyTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /** Logged in and agreed, the main screen on its practice tab. */
    private static MainActivity onThePracticeTab() {
        LoginActivityTest.logIn();
        // Without userAgree the main screen would open under the agreement dialog.
        SpUtil.getInstance().setBooleanValue("userAgree", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabButtonGroup) main.findViewById(R.id.group)).getChildAt(2).performClick();
        return main;
    }

    private static View page(MainActivity main) {
        View tab = main.findViewById(R.id.btn_online_shuati);
        while (tab.getParent() != main.findViewById(R.id.view_pager)) tab = (View) tab.getParent();
        return tab;
    }

    @Test
    public void listsTheExamsOfTheChosenSubjectAndOpensOnlinePractice() throws Exception {
        server.start(sampleData());
        MainActivity main = onThePracticeTab();
        View page = page(main);
        idleUntil(() -> texts(page).containsAll(Arrays.asList("全部", "数学", "化学", "数学期中测验")), 5000);

        // Row 2 is the subject whose list request carries catid 2; its exams replace 数学期中测验 with
        // 化学期中测验.
        row(page.findViewById(R.id.recyclerView), 2).performClick();
        idleUntil(() -> !texts(page).contains("数学期中测验") && texts(page).contains("化学期中测验"), 5000);
        // The exam list request carries the logged-in uid and token and starts at page 1.
        assertTrue(server.requests().contains("Tests.GetList {uid=5, token=tk5, catid=2, p=1}"));

        page.findViewById(R.id.btn_online_shuati).performClick();
        assertEquals(HomePracticActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subjectsThatFailedAreAskedAgainWhenTheTabShowsAgain() throws Exception {
        // Puts a failing HTTP 500 answer, used once, before the sample subject answers, so only
        // the first Tests.GetClass fails.
        server.start(sampleData().replace("\"Tests.GetClass\": [", "\"Tests.GetClass\": [{\"times\":1,\"status\":500,\"body\":\"\"},"));
        MainActivity main = onThePracticeTab();
        // Waits for the single failed request before leaving the tab.
        idleUntil(() -> server.count("Tests.GetClass") == 1, 5000);
        TabButtonGroup group = main.findViewById(R.id.group);
        group.getChildAt(0).performClick();
        // Going to tab 0 and back shows the practice tab again, which must ask for the subjects
        // again and fill the page.
        group.getChildAt(2).performClick();
        idleUntil(() -> texts(page(main)).containsAll(Arrays.asList("数学", "数学期中测验")), 5000);
    }
}
