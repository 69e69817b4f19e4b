/*
 * Builds the home practice screen: a refreshable list of expandable chapters under a header that
 * holds summary text views and an embedded banner proxy. One MainAPI.getBrushIndex response feeds
 * everything. getData first fills the header, the banner and the stored daily number as a side
 * effect, then maps the cat array into top-level chapter beans, each carrying its children.
 * initView creates the header and banner right after wiring the refresh view, so they exist before
 * any load. Tapping a row opens PracticeQuestionActivity at the chapter or at the last question.
 */
package com.draveno.main.practice.proxy;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.custom.MyFrameLayout2;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.entity.Data;
import com.draveno.homework.exam.view.activity.PracticeQuestionActivity;
import com.draveno.main.R;
import com.draveno.main.api.MainAPI;
import com.draveno.main.practice.adapter.PracticeCategoryAdapter;
import com.draveno.main.practice.bean.PracticeBannerBean;
import com.draveno.main.practice.bean.PracticeCategory0Bean;
import com.draveno.main.practice.bean.PracticeCategory1Bean;
import com.draveno.main.practice.bean.PracticeDescBean;
import com.draveno.main.practice.utils.PracticeTextUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页练习
 */

public class PracticeListViewProxy extends RxViewProxy implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Created with no data; the refresh view supplies the list, and the adapter also hosts the
     * header view.
     */
    private PracticeCategoryAdapter mPracticeCategoryAdapter;
    private RxRefreshView mRefreshView;
    private PracticeBannerViewProxy<PracticeBannerBean> mBannerViewProxy;
    private MyFrameLayout2 mBannerContainer;
    /**
     * Top-level chapter beans from the latest load, replaced on each refresh; clicks look items up
     * here.
     */
    private List<MultiItemEntity> mList;
    private View mHeaderView;
    private PracticeDescBean mPracticeDescBean;
    private TextView mDay;//连续刷题
    private TextView mDuration;//总刷题时长
    private TextView mCreate;
    private TextView mAnswer;
    private TextView mCorrect;//正确率

    /**
     * Views are looked up by id instead of through ButterKnife.
     */
    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup parentView) {
        super.initView(parentView);
        mPracticeCategoryAdapter = new PracticeCategoryAdapter(null);
        mPracticeCategoryAdapter.setOnItemChildClickListener2(new BaseMutiRecyclerAdapter.OnItemChildClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, int position, Object o, View view) {
                if (view.getId() == R.id.indicator_container) {
                    if (o instanceof PracticeCategory0Bean) {
                        PracticeCategory0Bean practiceCategory0Bean = (PracticeCategory0Bean) o;
                        // The child-click position excludes the header, but expand and collapse
                        // take a position that counts it. With the single header added below, a
                        // chapter at data position 2 is toggled at 3.
                        int positionJudge = position + mPracticeCategoryAdapter.getHeaderLayoutCount();
                        if (practiceCategory0Bean.isExpanded()) {
                            mPracticeCategoryAdapter.collapse(positionJudge);
                        } else {
                            mPracticeCategoryAdapter.expand(positionJudge);
                        }
                    }
                }
            }

        });
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setNoDataTip(R.string.no_practice);
        mRefreshView.setAdapter(mPracticeCategoryAdapter);
        mRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createWrapContentLinearSetting(getActivity()));
        // The whole chapter tree comes in one response, so paging is off and loadData ignores its
        // page number.
        mRefreshView.setLoadMoreEnable(false);
        mRefreshView.setDataListner(new RxRefreshView.DataListner<MultiItemEntity>() {
            @Override
            public Observable<List<MultiItemEntity>> loadData(int p) {
                return getData();
            }

            @Override
            public void compelete(List<MultiItemEntity> data) {
                if (mPracticeCategoryAdapter != null) {
                    mPracticeCategoryAdapter.resumeExpand();
                }
            }

            @Override
            public void error(Throwable e) {

            }
        });
        // Inflated against the RecyclerView's parent without attaching, so it gets that parent's
        // layout params but is added only as the adapter header.
        mHeaderView = getViewProxyMannger().getLayoutInflater().inflate(R.layout.view_home_practice_head, ((ViewGroup) mRefreshView.getRecyclerView().getParent()), false);
        mPracticeCategoryAdapter.addHeaderView(mHeaderView);
        mPracticeCategoryAdapter.setOnItemClickListener(this);
        // Header views are resolved before initBanner, which also searches mHeaderView, and before
        // any load can reach setHeaderData.
        initHeader();
        initBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initHeader() {
        mDay = mHeaderView.findViewById(R.id.day);
        mDuration = mHeaderView.findViewById(R.id.duration);
        mCreate = mHeaderView.findViewById(R.id.create);
        mAnswer = mHeaderView.findViewById(R.id.answer);
        mCorrect = mHeaderView.findViewById(R.id.correct);
    }

    private void setHeaderData(PracticeDescBean descBean) {
        SpannableStringBuilder dayText = PracticeTextUtil.getDayText(descBean.getDays());
        mDay.setText(dayText);

        SpannableStringBuilder durationText = PracticeTextUtil.getDurationText(descBean.getLength());
        mDuration.setText(durationText);

        SpannableStringBuilder createText = PracticeTextUtil.getCreateText(descBean.getTimes());
        mCreate.setText(createText);

        SpannableStringBuilder answerText = PracticeTextUtil.getAnswerText(descBean.getNums_all());
        mAnswer.setText(answerText);

        SpannableStringBuilder correctText = PracticeTextUtil.getCorrectText(descBean.getRate());
        mCorrect.setText(correctText);
    }

    private void initBanner() {
        mBannerViewProxy = new PracticeBannerViewProxy<>();
        mBannerContainer = mHeaderView.findViewById(R.id.bannerContainer);
        // The banner proxy is never given a request source, so here its content comes only from
        // setBannerData during loads.
        getViewProxyMannger().addViewProxy(mBannerContainer, mBannerViewProxy, mBannerViewProxy.getDefaultTag());
    }

    private void setBannerData(List<PracticeBannerBean> list) {
        mBannerViewProxy.setData(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_practice_list;
    }

    /**
     * Before initView has created the refresh view this does nothing.
     */
    public void initData() {
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }

    private Observable<List<MultiItemEntity>> getData() {
        return MainAPI.getBrushIndex()
                .compose(bindUntilOnDestoryEvent())
                .doOnNext(new Consumer<Data<JSONObject>>() {
                    @Override
                    public void accept(Data<JSONObject> data) throws Exception {
                        // Runs before map on the same emission, so the header, the banner and the
                        // daily number are updated before the list reaches the adapter. The silide
                        // array holds the banner items and count holds the summary.
                        JSONObject infoJsonObj = data.getInfo_0();
                        List<PracticeBannerBean> bannerBeanList = JSON.parseArray(infoJsonObj.getJSONArray("silide").toJSONString(), PracticeBannerBean.class);
                        PracticeDescBean descBean = infoJsonObj.getObject("count", PracticeDescBean.class);
                        setHeaderData(descBean);
                        setBannerData(bannerBeanList);
                        CommonAppConfig.setBushNum(descBean.getPer_num());
                    }
                })
                .map(new Function<Data<JSONObject>, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> apply(Data<JSONObject> data) throws Exception {
                        JSONObject infoJsonObj = data.getInfo_0();
                        // Each chapter's format() runs before the list is returned so its children
                        // are attached for expansion. A fresh list is assigned to mList on every
                        // load.
                        List<PracticeCategory0Bean> list = JSON.parseArray(infoJsonObj.getJSONArray("cat").toJSONString(), PracticeCategory0Bean.class);
                        mList = new ArrayList<>();
                        for (PracticeCategory0Bean bean : list) {
                            bean.format();
                            mList.add(bean);
                        }
                        return mList;
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mPracticeCategoryAdapter == null) {
            return;
        }
        // Clicks before the first load, or after a load with no chapters, do nothing.
        if (mList == null || mList.size() == 0) {
            return;
        }
        forwardPractice(position);
    }

    private void forwardPractice(int position) {
        // The clicked adapter position is used as an index into mList; beans of either level are
        // handled.
        MultiItemEntity bean = mList.get(position);
        if (bean instanceof PracticeCategory0Bean) {
            PracticeCategory0Bean category0Bean = (PracticeCategory0Bean) bean;
            String id = category0Bean.getId();//章节id
            String lastId = category0Bean.getLastid();//上次刷的题目id
            // A non-empty lastid other than "0" opens that question with 1 as the second argument;
            // otherwise the chapter id opens with 0. With lastid "0" and id "12", the activity
            // gets "12" and 0.
            if (!TextUtils.isEmpty(lastId) && !lastId.equals("0")) {
                PracticeQuestionActivity.forward(getActivity(), lastId, 1, category0Bean.getName());
            } else {
                PracticeQuestionActivity.forward(getActivity(), id, 0, category0Bean.getName());
            }
        } else if (bean instanceof PracticeCategory1Bean) {
            PracticeCategory1Bean category1Bean = (PracticeCategory1Bean) bean;
            String id = category1Bean.getId();//章节id
            String lastId = category1Bean.getLastid();//上次刷的题目id
            if (!TextUtils.isEmpty(lastId) && !lastId.equals("0")) {
                PracticeQuestionActivity.forward(getActivity(), lastId, 1, category1Bean.getName());
            } else {
                PracticeQuestionActivity.forward(getActivity(), id, 0, category1Bean.getName());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
