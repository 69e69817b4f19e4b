/*
 * Shows the exam tab. Views are set up when the proxy is created, but nothing loads until the tab
 * becomes visible and the login check lets it through. The first such pass fetches the subject
 * titles, puts an all-subjects entry first and shows them as a horizontal selectable row. It then
 * creates and loads an exam list whose pages are requested with the selected subject id. mSelectId
 * is shared by the title row, the list's page requests and select(), so picking a subject changes
 * the id and reloads the list.
 */
package com.draveno.main.view.proxy.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.common.adapter.radio.RadioAdapter;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.homework.exam.api.ExamAPI;
import com.draveno.homework.exam.bean.ExamBean;
import com.draveno.homework.exam.bean.ExamTitleBean;
import com.draveno.homework.exam.view.proxy.ExamListViewProxy;
import com.draveno.inside.busniess.NotLoginHelper;
import com.draveno.main.R;
import com.draveno.main.adapter.ExamSubjectTitleAdapter;
import com.draveno.main.spread.view.activity.HomePracticActivity;

import io.reactivex.Observable;

import java.util.List;

public class HomeExamViewProxy extends RxViewProxy implements View.OnClickListener,
        RadioAdapter.OnSelectListner<ExamTitleBean> {

    /**
     * Horizontal row of subject titles, filled by initHeadAdapter once the titles arrive.
     */
    private RecyclerView mRecyclerView;
    private ExamSubjectTitleAdapter mHeadAdapter;
    /**
     * Host view into which addProjectView places the exam list proxy.
     */
    private ViewGroup mVpContent;
    /**
     * Container the login helper works in, wrapping the list area.
     */
    private ViewGroup mVpContentContainer;
    /**
     * Null until the titles load; initData relies on this to do nothing before then.
     */
    private ExamListViewProxy mExamListViewProxy;
    /**
     * Id of the selected subject, "0" until the user picks one; it is the default selection and is
     * read at each list page request.
     */
    private String mSelectId = "0";
    private NotLoginHelper mNotLoginHelper;
    /**
     * True until a title fetch has been started; onError sets it back to true so the next visible
     * pass retries.
     */
    private boolean mIsFirstVisble = true;

    @Override
    public int getLayoutId() {
        return R.layout.view_home_exam;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup container) {
        super.initView(container);
        setDefaultStatusBarPadding();
        mRecyclerView = findViewById(R.id.recyclerView);
        mVpContent = findViewById(R.id.vp_content);
        mVpContentContainer = findViewById(R.id.vp_content_container);
        setOnClickListner(R.id.btn_online_shuati,this);
    }

    /**
     * The request is tied to this proxy's lifecycle through bindToLifecycle. On success,
     * addProjectView must run before initData, because initData does nothing while the list proxy
     * is null.
     */
    private void initHeadData() {
        ExamAPI.getExamTitleList()
                .compose(bindToLifecycle())
                .subscribe(new DefaultObserver<List<ExamTitleBean>>() {
                    @Override
                    public void onNext(List<ExamTitleBean> list) {
                        // A null list gets no all-subjects entry and is passed on as is.
                        if(list!=null){
                            list.add(0,ExamTitleBean.allSubject());
                        }
                        initHeadAdapter(list);
                        addProjectView();
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failed titles are asked again the next time the tab shows.
                        mIsFirstVisble = true;
                    }
                });
    }

    /**
     * Reloads the exam list with the current mSelectId, or does nothing if the titles have not
     * loaded yet.
     */
    private void initData() {
        if(mExamListViewProxy!=null){
            mExamListViewProxy.initData();
        }
    }

    /**
     * getData reads mSelectId each time a page is requested, not when the proxy is built, so a
     * later select() changes what the next load fetches.
     */
    private void addProjectView() {
        mExamListViewProxy = new ExamListViewProxy() {
            @Override
            public Observable<List<ExamBean>> getData(int page) {
                return ExamAPI.getExamList(mSelectId, page);
            }
        };
        getViewProxyMannger().addViewProxy(mVpContent, mExamListViewProxy, mExamListViewProxy.getDefaultTag());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isVisibleToUser){
            return;
        }
        if(mNotLoginHelper==null){
            mNotLoginHelper = new NotLoginHelper("立即登录，查看考试", mVpContentContainer, getViewProxyMannger()) {
                @Override
                public void refreshData() {
                    setUserVisibleHint(true);
                }
            };
        }
        // While this returns true, no titles or list are requested on this pass.
        if(mNotLoginHelper.interceptNotLoginRequest()){
            return;
        }
        // The first visible pass fetches the titles, which then build and load the list. Later
        // passes only reload the list, once the titles have come.
        if(mIsFirstVisble){
            initHeadData();
            mIsFirstVisble = false;
        }else {
            initData();
        }
    }

    /**
     * The first selection is mSelectId, so after a retry the row still marks the subject that was
     * chosen before.
     */
    private void initHeadAdapter(List<ExamTitleBean> list) {
        mHeadAdapter = new ExamSubjectTitleAdapter(list);
        mHeadAdapter.setOnSelectListner(this);
        mHeadAdapter.setDefaultSelect(mSelectId);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mHeadAdapter);
        mHeadAdapter.setDefaultSelect(mSelectId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the practice button is registered with this listener, in initView.
        if(id == R.id.btn_online_shuati){
            startActivity(HomePracticActivity.class);
        }
    }

    @Override
    public void select(ExamTitleBean bean) {
        mSelectId = bean.getId();
        initData();
    }
}
