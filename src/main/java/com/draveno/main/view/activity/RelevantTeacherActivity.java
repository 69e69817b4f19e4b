/*
 * Reuses MyStudentActivity's paged user list for lecturers found by a search keyword. Only the
 * title and the page source differ.
 */
package com.draveno.main.view.activity;

import android.content.Context;
import android.content.Intent;

import com.draveno.common.bean.UserBean;
import com.draveno.main.R;
import com.draveno.main.api.MainAPI;

import io.reactivex.Observable;

import java.util.List;

/**
 * 相关讲师：按搜索词找到的讲师，分页列出（MyStudentActivity 的列表）
 */
public class RelevantTeacherActivity extends MyStudentActivity {

    @Override
    public void init() {
        // super.init sets the student title and starts the first load, which already goes through
        // the getUsers override below.
        super.init();
        // Runs after super.init, so this title replaces the one set there.
        setTabTitle(R.string.about_relevant_teacher);
    }

    @Override
    protected Observable<List<UserBean>> getUsers(int pageNum) {
        // Reads the "keyword" extra stored by forward; the "id" extra is not used.
        return MainAPI.getAboutLecture(getIntent().getStringExtra("keyword"), pageNum);
    }

    public static void forward(Context context, String keyword) {
        Intent intent = new Intent(context, RelevantTeacherActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }
}
