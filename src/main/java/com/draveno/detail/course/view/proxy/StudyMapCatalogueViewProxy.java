/*
 * Shows a study map's lesson catalogue as a single, non-paging vertical list and turns lesson taps
 * and live entries into server requests and screen changes. setCourseBean stores the course and
 * starts a reload. The refresh view then calls getData, which sets the adapter's purchase flag,
 * fetches the lessons for the course id, maps them to list items and shows or hides the header
 * tip. Live entry goes through the three-argument enterLive, which checks the room, stops on cases
 * it handles on the spot, enters the room, merges the reply into the caller's LiveBean and only
 * then runs a screen-opening callback. onStart reloads only while mIsNeedRefresh is true, and each
 * successful load clears it.
 */
package com.draveno.detail.course.view.proxy;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.interfaces.CommonCallback;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.utils.JsonUtil;
import com.draveno.common.utils.ProcessResultUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.detail.R;
import com.draveno.detail.api.DetailApi;
import com.draveno.detail.content.view.activity.ContentDetailActivity;
import com.draveno.detail.course.adapter.CourseLevelAdapter;
import com.draveno.detail.course.bean.CourseLevel1Bean;
import com.draveno.detail.course.view.activity.StudyMapDeatailActivity;
import com.draveno.detail.live.api.LiveAPI;
import com.draveno.detail.live.smallclass.view.activity.SmallClassLiveActivity;
import com.draveno.detail.live.view.activity.LiveDetailActivity;
import com.draveno.detail.live.view.activity.PayBackByPaiPaiActivity;
import com.draveno.detail.live.view.activity.PlaybackActivity;
import com.draveno.inside.bean.ContentBean;
import com.draveno.inside.bean.CourseBean;
import com.draveno.inside.bean.LiveBean;
import com.draveno.inside.busniess.VipHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习地图目录tab
 */

public class StudyMapCatalogueViewProxy extends RxViewProxy {

    /**
     * Course whose lessons are listed; getData, getLectureId, getProjectId and mergeData all read
     * it. Until setCourseBean runs it is null, and getData then requests with a null id.
     */
    private CourseBean mCourseBean;
    private ProcessResultUtil mProcessResultUtil;
    /**
     * Lecturer id cache filled by getLectureId; once it is non-null it is kept even if a different
     * course is set later.
     */
    private String mLectureId;
    /**
     * Cleared by every successful lesson load; onStart reloads only while it is true.
     */
    private boolean mIsNeedRefresh;
    private CourseLevelAdapter mCourseLevelAdapter;
    private RxRefreshView<MultiItemEntity> mRefreshView;
    /**
     * Header tip that is visible only when the course has mode 1 and at least one lesson.
     */
    private TextView mTvHeadTip;

    @Override
    public int getLayoutId() {
        return R.layout.view_catalogue;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        // Views are looked up with findViewById in initView rather than bound by the base class.
        return false;
    }

    @Override
    protected void initView(ViewGroup parent) {
        super.initView(parent);
        mTvHeadTip = findViewById(R.id.tv_head_tip);
        mRefreshView = findViewById(R.id.reclyView);
        mProcessResultUtil = new ProcessResultUtil(getActivity());
        // The adapter starts with no data; the refresh view fills it with the items returned from
        // loadData.
        mCourseLevelAdapter =
                new CourseLevelAdapter(null);
        mRefreshView.setAdapter(mCourseLevelAdapter);
        mRefreshView.setNoDataTip(getString(R.string.no_lesson));
        //不允许加载更多
        mRefreshView.setLoadMoreEnable(false);
        //纵向列表
        mRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(getActivity(), 1));
        // Load-more is disabled, so each load is a full reload; getData ignores the page number it
        // receives.
        mRefreshView.setDataListner(new RxRefreshView.DataListner<MultiItemEntity>() {

            @Override
            public Observable<List<MultiItemEntity>> loadData(int page) {
                return getData(page);
            }

            @Override
            public void compelete(List<MultiItemEntity> data) {
                // Calls resumeExpand after the refresh view has received the list, in addition to
                // the call made during mapping in getData.
                if (mCourseLevelAdapter != null) {
                    mCourseLevelAdapter.resumeExpand();
                }
            }

            @Override
            public void error(Throwable e) {
                // Load failures are only printed; this listener shows nothing to the user.
                e.printStackTrace();
            }
        });
        mCourseLevelAdapter.setOnChildItemClickLisnter(new CourseLevelAdapter.OnChildItemClickLisnter() {
            @Override
            public void onItemClick(CourseLevel1Bean lesson, int position) {
                itemClick(lesson,position);
            }
        });
        // The first load runs as soon as the view is built; if no course is set yet it requests a
        // null id, and setCourseBean reloads later.
        mRefreshView.initData();
    }

    /**
     * Stores the tapped position on the host, which must be a StudyMapDeatailActivity or the cast
     * throws, then sends a GET carrying uid, token and lesson id in the query string; the success
     * handler does nothing with the body.
     */
    private void itemClick(CourseLevel1Bean lesson,int position) {
        ((StudyMapDeatailActivity) getActivity()).setVideoIndex(position);
        GetRequest<String> request = OkGo.<String>get(CommonAppConfig.HOST + "/appapi/course/lesson?uid=" + CommonAppConfig.getUid()
                + "&token=" + CommonAppConfig.getToken() + "&lessonid=" + lesson.getId())
                .tag("getQQLoginUnionID");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    private void fowardContent(ContentBean contentBean, int position) {
        // Code 0 opens the content detail, a code that VipHelper recognises opens the VIP prompt
        // with the server message, and any other code shows that message as a toast; the
        // subscription is tied to this view's lifecycle.
        DetailApi.checkVipCourse(contentBean)
                .compose(bindToLifecycle())
                .subscribe(new DialogObserver<Data<JSONObject>>(getActivity()) {
                    @Override
                    public void onNextTo(Data<JSONObject> jsonObjectData) {
                        int code = jsonObjectData.getCode();
                        String msg = jsonObjectData.getMsg();
                        if (code == 0) {
                            ContentDetailActivity.forward(getActivity(), contentBean);
                        } else if (VipHelper.checkReponseCode(code)) {
                            VipHelper.openVipTip(getActivity(), msg);
                        } else {
                            ToastUtil.show(msg);
                        }
                    }
                });
    }

    private void checkTeachingLive(final LiveBean liveBean, final CourseLevel1Bean courseLevel1Bean) {
        if (mProcessResultUtil != null) {
            // The callback calls enterLiveToTeaching whatever Boolean it receives.
            mProcessResultUtil.requestPermissions(new CommonCallback<Boolean>() {
                @Override
                public void callback(Boolean result) {
                    enterLiveToTeaching(liveBean, courseLevel1Bean.getId());
                }
            });
        }
    }

    private void checkPermissions(CommonCallback<Boolean> commonCallback) {
        // Asks for storage, camera, microphone and coarse location in a single request and passes
        // the outcome to the caller's callback.
        String[] permisstion = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        mProcessResultUtil.requestPermissions(permisstion, commonCallback);
    }


    private void enterLive(final LiveBean liveBean, String lessionId) {
        // After room entry this opens LiveDetailActivity with the bean that mergeData has already
        // updated.
        enterLive(liveBean, lessionId, new Consumer<LiveBean>() {
            @Override
            public void accept(LiveBean bean) throws Exception {
                LiveDetailActivity.forward(getActivity(), liveBean);
            }
        });
    }

    private void enterLiveToTeaching(final LiveBean liveBean, String lessionId) {
        // The lesson id goes on the bean before entry. The callback reads the merged live state: 2
        // opens PlaybackActivity and any other value opens SmallClassLiveActivity.
        liveBean.setLessionId(lessionId);
        enterLive(liveBean, lessionId, new Consumer<LiveBean>() {
            @Override
            public void accept(LiveBean liveBean1) throws Exception {
                if (liveBean.getLiveState() == 2) {
                    PlaybackActivity.forward(getActivity(), liveBean);
                } else {
                    SmallClassLiveActivity.forward(getActivity(), liveBean);
                }
            }
        });
    }

    /**
     * 进入直播间
     */
    private void enterLive(final LiveBean liveBean, String lessionId, Consumer<LiveBean> activityConsumer) {
        // Kept in final locals so the flatMap below enters the same room that checkLive examined.
        final String liveUid = liveBean.getLiveUid();
        final String id = liveBean.getId();
        final String lesson = lessionId;
        // Maps checkLive to a go/stop flag. Code 0 with islive 2 and rtc_type 2 opens RTC playback
        // with the record list and stops. Any other code-0 result continues; for example islive 2
        // with rtc_type 1 goes on to enterRoom. A non-zero code shows the VIP prompt or a toast
        // and stops.
        LiveAPI.checkLive(liveUid, id, lesson)
                .map(new Function<Data<JSONObject>, Boolean>() {
                    @Override
                    public Boolean apply(Data<JSONObject> jsonObjectData) throws Exception {
                        int code = jsonObjectData.getCode();
                        String msg = jsonObjectData.getMsg();
                        JSONObject info0 = jsonObjectData.getInfo_0();
                        if (code == 0) {
                            int islive = info0.getIntValue("islive");
                            int rtc_type = info0.getIntValue("rtc_type");
                            //回放rtc
                            if (islive == 2 && rtc_type == 2) {
                                //回放地址
                                List<String> recordlist = JsonUtil.getData(info0.getJSONArray("recordlist"), String.class);
                                PayBackByPaiPaiActivity.forward(getActivity(), recordlist);
                                return false;
                            } else {
                                return true;
                            }
                        } else {
                            if (VipHelper.checkReponseCode(code)) {
                                VipHelper.openVipTip(getActivity(), msg);
                            } else {
                                ToastUtil.show(msg);
                            }
                            return false;
                        }
                    }
                })
                .compose(bindUntilOnDestoryEvent())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean b) throws Exception {
                        return b;
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<LiveBean>>() {
                    @Override
                    public ObservableSource<LiveBean> apply(Boolean aBoolean) throws Exception {
                        return LiveAPI.enterRoom(liveUid, id, lesson);
                    }
                })
                .doAfterNext(activityConsumer)
                .subscribe(new DialogObserver<LiveBean>(getActivity()) {
                    @Override
                    public void onNextTo(LiveBean b) {
                        mergeData(b);
                    }

                    // Copies the enterRoom reply onto the caller's bean, which the screen
                    // callbacks then use. The thumbnail is replaced only when the reply has a
                    // non-empty one, so an existing thumbnail survives an empty value.
                    private void mergeData(LiveBean b) {
                        liveBean.setPull(b.getPull());
                        liveBean.setLiveType(b.getLiveType());
                        liveBean.setChatserver(b.getChatserver());
                        liveBean.setNums(b.getNums());
                        liveBean.setLiveGuide(b.getLiveGuide());
                        liveBean.setStream(b.getStream());
                        String thumb = b.getThumb();
                        if (!TextUtils.isEmpty(thumb)) {
                            liveBean.setThumb(thumb);
                        }
                        liveBean.setLiveState(b.getLiveState());
                        liveBean.setPptList(b.getPptList());
                        liveBean.setExpandParm(b.getExpandParm());
                        liveBean.setLiveGuide(b.getLiveGuide());
                        // The lecturer comes from the current course, not from the room reply, so
                        // mCourseBean must be set by this point.
                        liveBean.setLecturerBean(mCourseBean.getLecturerBean());
                        liveBean.setLiveMode(b.getLiveMode());
                    }
                });

    }

    @Override
    public void onStart() {
        super.onStart();
        if (mIsNeedRefresh) {
            mRefreshView.initData();
        }
    }

    /**
     * Sets the purchase flag before the request so the adapter has it when the items arrive. The
     * mapping clears mIsNeedRefresh and copies each lesson into a MultiItemEntity list. The header
     * tip depends on mode and count: mode 1 with 3 lessons shows it, while mode 1 with 0 lessons
     * or any other mode hides it.
     */
    private Observable<List<MultiItemEntity>> getData(int page) {
        if (mCourseLevelAdapter != null && mCourseBean != null) {
            mCourseLevelAdapter.setBuy(mCourseBean.ifBuy());
        }
        return DetailApi.getStudyMapLessonList(mCourseBean == null ? null : mCourseBean.getId())
                .map(new Function<List<CourseLevel1Bean>, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> apply(List<CourseLevel1Bean> courseLevel1Beans) throws Exception {
                        mIsNeedRefresh = false;
                        //转换为列表所需的数据类型
                        List<MultiItemEntity> items = new ArrayList<MultiItemEntity>();
                        for (CourseLevel1Bean bean : courseLevel1Beans) {
                            items.add(bean);
                        }
                        mCourseLevelAdapter.resumeExpand();
                        if (mCourseBean.getMode() == 1 && courseLevel1Beans.size() > 0) {
                            mTvHeadTip.setVisibility(View.VISIBLE);
                        }else{
                            mTvHeadTip.setVisibility(View.GONE);
                        }
                        return items;
                    }
                })
                .compose(bindUntilOnDestoryEvent());
    }


    /**
     * With no course this returns the cached value, which stays null unless it was filled earlier.
     * With a course, the first call copies the lecturer's id (null if there is no lecturer) and
     * later calls return that cached value.
     */
    public String getLectureId() {
        if (mCourseBean == null) {
            return mLectureId;
        } else {
            if (mLectureId == null) {
                mLectureId = mCourseBean.getLecturerBean() == null ? null : mCourseBean.getLecturerBean().getId();
            }
            return mLectureId;
        }
    }

    /**
     * Returns the current course's id, or null before a course is set.
     */
    public String getProjectId() {
        if (mCourseBean == null) {
            return null;
        } else {
            return mCourseBean.getId();
        }
    }

    public void setCourseBean(CourseBean courseBean) {
        // A null course is ignored, so the previous course and list stay in place.
        if (courseBean == null) {
            return;
        }
        mCourseBean = courseBean;
        reFreshData();
    }

    private void reFreshData() {
        // Before initView creates the refresh view this does nothing; initView then starts its own
        // load, which reads the course stored by then.
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }
}
