/*
 * Course catalogue tab. It lists lessons in an RxRefreshView with no paging, and loading needs a
 * CourseBean. initView and setCourseBean each call initData, so the list loads whether the bean or
 * the view comes first. Tapping a lesson builds a type-6 ContentBean and asks checkVipCourse
 * first. Code 0 opens ContentDetailActivity, a VIP code shows the VIP tip, and any other code
 * shows the server message.
 */
package com.draveno.detail.course.view.proxy;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.utils.ToastUtil;
import com.draveno.detail.R;
import com.draveno.detail.api.DetailApi;
import com.draveno.detail.content.view.activity.ContentDetailActivity;
import com.draveno.detail.course.adapter.CourseLevelAdapter;
import com.draveno.detail.course.bean.CourseLevel1Bean;
import com.draveno.inside.bean.ContentBean;
import com.draveno.inside.bean.CourseBean;
import com.draveno.inside.busniess.VipHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录 tab：课程的课时；点开一个课时先问服务端能否观看，能看就打开课时内容
 */
public class CourseCatalogueViewProxy extends RxViewProxy {
    private CourseBean mCourseBean;
    private CourseLevelAdapter mCourseLevelAdapter;
    private RxRefreshView<MultiItemEntity> mRefreshView;

    @Override
    public int getLayoutId() {
        return R.layout.view_catalogue;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup parent) {
        super.initView(parent);
        mRefreshView = findViewById(R.id.reclyView);
        mCourseLevelAdapter = new CourseLevelAdapter(null);
        mRefreshView.setAdapter(mCourseLevelAdapter);
        mRefreshView.setNoDataTip(getString(R.string.no_lesson));
        // All lessons come in one request, so load-more is off.
        mRefreshView.setLoadMoreEnable(false);
        mRefreshView.setDataListner(new RxRefreshView.DataListner<MultiItemEntity>() {
            @Override
            public Observable<List<MultiItemEntity>> loadData(int pageNum) {
                // pageNum is not used, since the whole list comes back at once.
                return getData();
            }

            @Override
            public void compelete(List<MultiItemEntity> data) {
                // Re-expands the rows after each load.
                mCourseLevelAdapter.resumeExpand();
            }

            @Override
            public void error(Throwable e) {
            }
        });
        mCourseLevelAdapter.setOnChildItemClickLisnter(new CourseLevelAdapter.OnChildItemClickLisnter() {
            @Override
            public void onItemClick(CourseLevel1Bean lesson, int position) {
                openLesson(lesson);
            }
        });
        // Covers the case where setCourseBean ran before the view existed.
        if (mCourseBean != null) {
            mRefreshView.initData();
        }
    }

    private Observable<List<MultiItemEntity>> getData() {
        // The buy flag is set before the request, so rows from this load show the course's current
        // purchase state.
        mCourseLevelAdapter.setBuy(mCourseBean.ifBuy());
        return DetailApi.getCourseLessonList(mCourseBean.getId())
                .map(new Function<List<CourseLevel1Bean>, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> apply(List<CourseLevel1Bean> lessons) {
                        // Copies into a new list because List<CourseLevel1Bean> is not assignable
                        // to List<MultiItemEntity> under Java generics.
                        return new ArrayList<MultiItemEntity>(lessons);
                    }
                })
                .compose(bindUntilOnDestoryEvent());
    }

    /**
     * 课时是课程里的内容（sort 6）：id 是课程，lessionId 是课时
     */
    private void openLesson(CourseLevel1Bean lesson) {
        final ContentBean contentBean = new ContentBean();
        // Type 6 marks a lesson inside a course. The id is the course and lessionId is the lesson,
        // matching what checkVipCourse sends.
        contentBean.setProjectType(6);
        contentBean.setId(mCourseBean.getId());
        contentBean.setLessionId(lesson.getId());
        contentBean.setTitle(lesson.getName());
        DetailApi.checkVipCourse(contentBean)
                .compose(bindToLifecycle())
                .subscribe(new DialogObserver<Data<JSONObject>>(getActivity()) {
                    @Override
                    public void onNextTo(Data<JSONObject> data) {
                        int code = data.getCode();
                        if (code == 0) {
                            ContentDetailActivity.forward(getActivity(), contentBean);
                        } else if (VipHelper.checkReponseCode(code)) {
                            VipHelper.openVipTip(getActivity(), data.getMsg());
                        } else {
                            ToastUtil.show(data.getMsg());
                        }
                    }
                });
    }

    public void setCourseBean(CourseBean courseBean) {
        // A null course is ignored and keeps any previously set one.
        if (courseBean == null) {
            return;
        }
        mCourseBean = courseBean;
        // If the view is not built yet, initView starts the load instead.
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }
}
