/*
 * Walks four user-centre screens in order in one test, against a single stub server that holds the
 * answers for all four services. Feedback is typed and sent, logout is pressed, then the news list
 * and favourite questions are opened. Each step waits for its screen to finish, or for its service
 * count, before it checks anything. The logIn at the start supplies the uid 5 and token tk5 that
 * appear in the logged feedback request.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.homework.exam.view.activity.CollectinExamActivity;
import com.draveno.homework.exam.view.activity.ExamPages;
import com.draveno.main.R;
import com.draveno.main.news.view.activity.NewsActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens the user centre opens that do a job of their own: feedback is sent, log-out tells
 * the main screen, news and favourite questions are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class CenterScreensTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void feedbackLogoutNewsAndFavourites() throws Exception {
        // ExamPages.ok builds one service's answer around the given info; single builds the one
        // question record used as the favourites' info.
        server.start(ExamPages.data(ExamPages.ok("Feedback.Add", ""), ExamPages.ok("User.Logout", ""),
                ExamPages.ok("News.GetList", "{\"id\":\"1\",\"title\":\"开学通知\",\"addtime\":\"09-01\"}"),
                ExamPages.ok("Topic.GetFavList", ExamPages.single("4", "1+1=?", "2", ""))));
        LoginActivityTest.logIn();
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedBack.findViewById(R.id.et_content)).setText("希望多些练习题");
        feedBack.findViewById(R.id.btn_commit).performClick();
        idleUntil(feedBack::isFinishing, 5000);
        // The whole request log is compared, so feedback must be the only request so far, with its
        // parameters in this order and an empty thumb.
        assertEquals("[Feedback.Add {uid=5, token=tk5, thumb=, content=希望多些练习题}]", server.requests().toString());

        List<Object> outLogin = new ArrayList<>();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The observer is tied to the setting activity's lifecycle and collects every post on
        // "out_login".
        LiveEventBus.get("out_login").observe(setting, (Observer<Object>) outLogin::add);
        setting.findViewById(R.id.btn_logout).performClick();
        idleUntil(setting::isFinishing, 5000);
        // Logout must post exactly once.
        assertEquals(1, outLogin.size());

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        idleUntil(() -> server.count("News.GetList") == 1, 5000);
        assertEquals("开学通知", firstText(news.findViewById(R.id.recyclerView), R.id.tv_title));

        CollectinExamActivity favourites = Robolectric.buildActivity(CollectinExamActivity.class).setup().get();
        idleUntil(() -> server.count("Topic.GetFavList") == 1, 5000);
        assertEquals("1+1=?", firstText(favourites.findViewById(R.id.recyclerView), R.id.textView));
    }

    /**
     * Reads the text of the given view in the list's first row. ExamPages.settle runs first; if
     * the list has no rows, getChildAt(0) returns null and the call throws.
     */
    private static String firstText(RecyclerView list, int id) {
        ExamPages.settle();
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
