/*
 * Shows a sideways strip of subject titles from the server, with an all-subjects entry put first,
 * above a paged list of the user's exams for the chosen subject. init finds the two views and asks
 * for the titles. When they arrive it builds the title adapter, attaches the exam list proxy and
 * loads the first page, in that order. Picking a title stores its id in mSelectId and reloads the
 * list. The proxy reads mSelectId on every page request, so the current choice always applies.
 * Views are looked up with findViewById because Butter Knife binding is switched off.
 */
package com.draveno.main.view.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.common.activity.BaseActivity;
import com.draveno.common.adapter.radio.RadioAdapter;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.homework.R;
import com.draveno.homework.exam.api.ExamAPI;
import com.draveno.homework.exam.bean.ExamBean;
import com.draveno.homework.exam.bean.ExamTitleBean;
import com.draveno.homework.exam.view.proxy.ExamListViewProxy;
import com.draveno.main.adapter.ExamSubjectTitleAdapter;

import io.reactivex.Observable;

import java.util.List;

public class MyExamActivity extends BaseActivity implements View.OnClickListener, RadioAdapter.OnSelectListner<ExamTitleBean> {
    private ViewGroup mContainer;
    private RecyclerView mRecyclerView;
    private ExamSubjectTitleAdapter mHeadAdapter;
    private ExamListViewProxy mExamListViewProxy;
    /**
     * Id of the chosen subject. "0" is both the first selection given to the title adapter and the
     * id sent with list requests until select replaces it.
     */
    private String mSelectId = "0";


    @Override
    public void init() {
        setTabTitle("我的考试");
        mContainer =  findViewById(R.id.container);
        mRecyclerView =  findViewById(R.id.recyclerView);
        initHeadData();
    }

    private void initHeadData() {
        // The request is tied to the activity lifecycle through the base class. The rest of the
        // setup runs only once the titles arrive.
        ExamAPI.getExamTitleList()
                .compose(bindToLifecycle())
                .subscribe(new DefaultObserver<List<ExamTitleBean>>() {
                    @Override
                    public void onNext(List<ExamTitleBean> data) {
                        if (data != null) {
                            // Puts the all-subjects entry at index 0 so it comes first in the
                            // strip. This is skipped when data is null, and the null list then
                            // goes to the adapter.
                            data.add(0, ExamTitleBean.allSubject());
                        }
                        initHeadAdapter(data);
                        // The proxy must exist before initData, because initData does nothing
                        // while mExamListViewProxy is still null.
                        addProjectView();
                        initData();
                    }
                });
    }



    private void initData() {
        // Keeps select from doing anything if it fires before the titles have loaded and the proxy
        // exists.
        if (mExamListViewProxy != null) {
            mExamListViewProxy.initData();
        }
    }

    private void addProjectView() {
        // getData reads mSelectId at call time, not when the proxy is created. After select, the
        // reload and every later page use the new subject.
        mExamListViewProxy = new ExamListViewProxy() {
            @Override
            public Observable<List<ExamBean>> getData(int page) {
                return ExamAPI.getMyExamList(mSelectId, page);
            }
        };
        getViewProxyMannger().addViewProxy(mContainer, mExamListViewProxy, mExamListViewProxy.getDefaultTag());
    }

    private void initHeadAdapter(List<ExamTitleBean> data) {
        mHeadAdapter = new ExamSubjectTitleAdapter(data);
        mHeadAdapter.setOnSelectListner(this);
        mHeadAdapter.setDefaultSelect(mSelectId);
        // A horizontal layout makes the title strip scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mHeadAdapter);
        mHeadAdapter.setDefaultSelect(mSelectId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_exam;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void select(ExamTitleBean value) {
        // Stores the new subject first, so the reload that follows requests that subject's exams
        // starting from the first page.
        mSelectId = value.getId();
        initData();
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
