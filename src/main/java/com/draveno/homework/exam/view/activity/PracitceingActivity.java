/*
 * Runs one practice session: it loads the questions, uploads each answer as it is given, and hands
 * in the paper at the end. init() reads the ids from the intent, builds the pager proxy and loads
 * the questions. A type of 0 fetches by class id and brings a time limit and a score flag; any
 * other type fetches topic questions by brush id. onPageSelected keeps mCurrentNum in step with
 * the pager, and the answer filter uses it to pick the question to upload. Handing in goes through
 * handPager(), either from the commit button after a confirm dialog or forced when the countdown
 * completes; back presses upload the elapsed time before leaving.
 */
package com.draveno.homework.exam.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.business.TimeModel;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.utils.DialogUitl;
import com.draveno.common.utils.ListUtil;
import com.draveno.common.utils.ViewUtil;
import com.draveno.detail.live.view.dialog.ContainerBottmoDialogRadiusFragment;
import com.draveno.homework.R;
import com.draveno.homework.exam.adapter.examnum.TestExamQuestionNumAdapter;
import com.draveno.homework.exam.api.PracticeAPI;
import com.draveno.homework.exam.bean.ExamQuestionBean;
import com.draveno.homework.exam.business.ExamHelper;
import com.draveno.homework.exam.business.MaskHelper;
import com.draveno.homework.exam.view.proxy.ExamQuestionNumViewProxy;
import com.draveno.homework.exam.view.proxy.question.ExamQuestionContainerViewProxy;
import com.draveno.homework.exam.view.proxy.question.ExamQuestionViewProxy;

import io.reactivex.Observable;

import java.util.List;

public class PracitceingActivity extends BaseActivity implements TimeModel.TimeListner, View.OnClickListener, ExamQuestionContainerViewProxy.OnPageSelectListner {
    private ExamQuestionContainerViewProxy mExamQuestionContainerViewProxy;
    private TextView mTvCurrentNum;
    private TextView mTvTotalNum;
    private TextView mTvTime;
    private TextView mBtnCommit;
    private TimeModel mTimeModel;
    private ViewGroup mVpViewPagerContainer;
    private ViewGroup mBtnQuestionNum;
    private List<ExamQuestionBean> mQuestionBeanList;//题目列表
    private String mBrushId;
    private int mCurrentNum;
    private int type;
    private String mClassId;
    private int mMaxLimitTime;
    private ViewGroup mContainer;//浮层
    private long mStartTime;//开始练习的时间戳
    private long mLength;

    /**
     * Puts the same id under both keys, so whichever branch getData takes finds it.
     */
    public static void forward(Context context, String brushId) {
        Intent intent = new Intent(context, PracitceingActivity.class);
        // Type falls back to 0 (routine practice), which reads the id as "key_class".
        intent.putExtra("key_class", brushId);
        intent.putExtra("id", brushId);
        context.startActivity(intent);
    }

    /***
     *
     * @param context
     * @param brushId
     * @param type 0为常规练习，其他为专项练习
     */
    public static void forward(Context context,String brushId,int type) {
        // Type 0 loads by class id through getToplist; any other value loads by brush id through
        // getTopicQuestionList.
        Intent intent = new Intent(context, PracitceingActivity.class);
        intent.putExtra("key_class", brushId);
        intent.putExtra("id", brushId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examing;
    }

    @Override
    public void init() {
        setTabTitle(R.string.exam5);
        mTvCurrentNum = findViewById(R.id.tv_current_num);
        mTvTotalNum = findViewById(R.id.tv_total_num);
        mTvTime = findViewById(R.id.tv_time);
        mBtnCommit = findViewById(R.id.btn_commit);
        mVpViewPagerContainer = findViewById(R.id.vp_viewPager_container);
        mBtnQuestionNum = findViewById(R.id.btn_question_num);
        mContainer = findViewById(R.id.container);
        mBtnCommit.setOnClickListener(this);
        mBtnQuestionNum.setOnClickListener(this);
        Intent intent = getIntent();
        // These must be read before getData(), which sends them in the first request.
        mClassId = intent.getStringExtra("key_class");
        mBrushId = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        // The pager proxy is built and registered before the load starts, so the response has a
        // target for setData.
        initQuestionView();
        getData();
        startMask();
    }

    private void startMask() {
        // The guide overlay is shown only when MaskHelper reports a first showing, and it is
        // attached to the floating container.
        if (MaskHelper.checkIsFirstMask()) {
            MaskHelper.startMask(this, mContainer);
        }
    }

    /**
     * 初始化答题页面
     */
    private void initQuestionView() {
        mExamQuestionContainerViewProxy = new ExamQuestionContainerViewProxy();
        mExamQuestionContainerViewProxy.setOnAnswerListner(new ExamQuestionViewProxy.OnAnswerListner() {
            @Override
            public Observable<Boolean> filter() {
                // mCurrentNum is the pager index last reported by onPageSelected. Before the list
                // loads, or for an index outside it, there is no question, so false is emitted and
                // nothing is uploaded.
                ExamQuestionBean examQuestionBean = ListUtil.safeGetData(mQuestionBeanList, mCurrentNum);
                if (examQuestionBean == null) {//拦截
                    return Observable.just(false);
                } else {//上传
                    // The answer carries a 1-based number: index 2 is sent as question 3.
                    return PracticeAPI.setAnswer(mBrushId,
                            ExamHelper.createAnswer(mCurrentNum + 1, examQuestionBean))
                            .compose(PracitceingActivity.this.bindToLifecycle());
                }
            }

            @Override
            public DefaultObserver<Boolean> getObsver(ExamQuestionViewProxy viewProxy) {
                return new DialogObserver<Boolean>(PracitceingActivity.this) {
                    @Override
                    public void onNextTo(Boolean aBoolean) {
                        // Only a confirmed upload moves the answered question's view to state 1;
                        // false leaves it as it was.
                        if (aBoolean) {
                            viewProxy.changeState(1);
                        }
                    }
                };
            }
        });
        mExamQuestionContainerViewProxy.setOnPageSelectListner(this);
        getViewProxyMannger().addViewProxy(mVpViewPagerContainer, mExamQuestionContainerViewProxy, mExamQuestionContainerViewProxy.getDefaultTag());
    }

    /**
     * 获取数据
     */
    private void getData() {
        if (type==0) {
            // Routine branch: the response sets the time limit, the score visibility and the brush
            // id used by every later call.
            PracticeAPI.getToplist(mClassId).compose(this.<JSONObject>bindToLifecycle())
                    .subscribe(new DefaultObserver<JSONObject>() {
                        @Override
                        public void onNext(JSONObject listJSONObject) {
                            int maxTime= listJSONObject.getIntValue("exp");
                            mMaxLimitTime =maxTime;
                            int isShowScore = listJSONObject.getIntValue("showscore");
                            // An "exp" of -1 or below means no limit, and the countdown is never
                            // created. Any other value starts a countdown of that length.
                            if (maxTime <= -1) {
                                mTvTime.setText("时长无限制");
                            } else {
                                startLiveTime(maxTime);
                            }
                            // The server's brush id replaces the one from the intent, so answers,
                            // hand-in and the time upload all use it.
                            mBrushId = listJSONObject.getString("brushid");
                            mLength = listJSONObject.getLongValue("length");
                            JSONArray infoJsonArray = listJSONObject.getJSONArray("list");
                            mQuestionBeanList = ExamHelper.parseExamList(infoJsonArray);
                            // The question-number button is hidden, but keeps its space, when the
                            // list is empty.
                            if (ListUtil.size(mQuestionBeanList) > 0) {
                                ViewUtil.setVisibility(mBtnQuestionNum, View.VISIBLE);
                            } else {
                                ViewUtil.setVisibility(mBtnQuestionNum, View.INVISIBLE);
                            }
                            // A "showscore" of exactly 1 turns on score display for every
                            // question; any other value turns it off.
                            for (ExamQuestionBean bean : mQuestionBeanList) {
                                bean.setShowScore(isShowScore == 1);
                            }
                            // The total is shown as a suffix after the current number, e.g. 20
                            // questions give "/20".
                            mTvTotalNum.setText("/" + ListUtil.size(mQuestionBeanList));
                            if (mTvCurrentNum != null) {
                                mTvCurrentNum.setText(String.valueOf(1));
                            }
                            if (mExamQuestionContainerViewProxy != null) {
                                mExamQuestionContainerViewProxy.setData(mQuestionBeanList);
                            }
                            // Starts on the first page. mStartTime is set only now, so elapsed
                            // time is counted from when the questions arrive.
                            setCurrentNum(0);
                            mStartTime = System.currentTimeMillis();
                        }
                    });
        } else{
            //专项练习
            PracticeAPI.getTopicQuestionList(mBrushId,type).compose(this.<JSONObject>bindToLifecycle())
                    .subscribe(new DefaultObserver<JSONObject>() {
                        @Override
                        public void onNext(JSONObject listJSONObject) {
                            // Topic branch: it has no time limit or score flag. mMaxLimitTime
                            // stays 0, the timer text is left untouched, and the pager is not
                            // moved to page 0 here.
                            mBrushId = listJSONObject.getString("brushid");
                            mLength = listJSONObject.getLongValue("length");
                            JSONArray infoJsonArray = listJSONObject.getJSONArray("list");
                            mQuestionBeanList = ExamHelper.parseExamList(infoJsonArray);
                            if (ListUtil.size(mQuestionBeanList) > 0) {
                                ViewUtil.setVisibility(mBtnQuestionNum, View.VISIBLE);
                            } else {
                                ViewUtil.setVisibility(mBtnQuestionNum, View.INVISIBLE);
                            }
                            if (mExamQuestionContainerViewProxy != null) {
                                mExamQuestionContainerViewProxy.setData(mQuestionBeanList);
                            }
                            mTvTotalNum.setText("/" + ListUtil.size(mQuestionBeanList));
                            if (mTvCurrentNum != null) {
                                mTvCurrentNum.setText(String.valueOf(1));
                            }
                            mStartTime = System.currentTimeMillis();
                        }
                    });
        }
    }

    private void startLiveTime(int maxTime) {
        // The timer is built once. A second call reuses it and only calls start() again, keeping
        // the first limit.
        if (mTimeModel == null) {
            mTimeModel = new TimeModel();
            mTimeModel.setBeforeString("倒计时 ");
            mTimeModel.setTotalUseTime(maxTime);
            // The timer shows hours, minutes and seconds after the "倒计时 " prefix, and reports back
            // to this activity through time() and compelete().
            mTimeModel.setState(1);
            mTimeModel.setParserMode(TimeModel.MODE_HOUR_MINUTE_SECOND);
            mTimeModel.addTimeListner(this);
        }
        mTimeModel.start();
    }

    @Override
    public void time(String time) {
        // Ticks from TimeModel show the formatted remaining time in the header.
        if (mTvTime != null) {
            mTvTime.setText(time);
        }
    }

    @Override
    public void remainTime(long time) {

    }

    @Override
    public void compelete() {
        // Time ran out: the paper is handed in at once, with no confirm dialog.
        commit(true);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The question-number button opens the picker; the commit button asks before handing in.
        if (i == R.id.btn_question_num) {
            openQuestionWindow();

        } else if (i == R.id.btn_commit) {
            commit(false);

        }
    }

    /**
     * 展开题目栏
     */
    private void openQuestionWindow() {
        // A new picker and adapter are built on each opening, so they show the current state of
        // mQuestionBeanList.
        ExamQuestionNumViewProxy examQuestionNumViewProxy = new ExamQuestionNumViewProxy();
        TestExamQuestionNumAdapter adapter = new TestExamQuestionNumAdapter(mQuestionBeanList);
        examQuestionNumViewProxy.setQuestionNumAdapter(adapter);
        ContainerBottmoDialogRadiusFragment fragment = new ContainerBottmoDialogRadiusFragment();
        fragment.setViewProxy(examQuestionNumViewProxy, getViewProxyMannger());
        examQuestionNumViewProxy.setOnSelectListner(new ExamQuestionNumViewProxy.OnSelectListner() {
            @Override
            public void onSelect(int position) {
                // Picking a number moves the pager to that index, the same route the load uses for
                // page 0.
                setCurrentNum(position);
            }

            @Override
            public void onCommit() {
            }
        });
        fragment.show(getSupportFragmentManager());
    }

    private void setCurrentNum(int position) {
        if (mExamQuestionContainerViewProxy != null) {
            // Does nothing until the pager proxy exists.
            mExamQuestionContainerViewProxy.setCurrentPosition(position);
        }
    }

    /**
     * 交卷
     */
    private void commit(boolean force) {
        if (force) {
            handPager();
            return;
        }
        String msg;
        // Only a time limit uses the "submit early?" wording; -1 or lower, and 0 when none was
        // loaded, mean none.
        if(mMaxLimitTime > 0){
            msg="练习还未结束，确定要提前交卷吗？";
        } else{
            msg="确定要交卷吗？";
        }
        // Only the confirm button hands in; dismissing the dialog leaves the session running.
        DialogUitl.showSimpleDialog(this, msg,
                new DialogUitl.SimpleCallback() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        handPager();
                    }
                });
    }

    private void handPager() {
        // Whole seconds since loading, truncated. For example, 95,400 ms gives 95. Before the
        // questions have come, it is 0.
        long exp = mStartTime == 0 ? 0 : (System.currentTimeMillis() - mStartTime) / 1000;
        // The elapsed seconds and the current brush id are sent together.
        PracticeAPI.endBrush(mBrushId,exp)
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(new DialogObserver<Boolean>(this) {
                    @Override
                    public void onNextTo(Boolean aBoolean) {
                        // Only a true reply closes this screen and opens the report for the same
                        // brush id. On false the user stays here.
                        if(aBoolean){
                            finish();
                            PracticeReportActivity.forward(PracitceingActivity.this, mBrushId);
                        }
                    }
                });
    }


    @Override
    public void onPageSelected(int position) {
        if (mTvCurrentNum != null) {
            // The label is 1-based, while mCurrentNum keeps the 0-based index that the answer
            // filter reads.
            mTvCurrentNum.setText(String.valueOf(position + 1));
        }
        mCurrentNum = position;
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    private void backPressed() {
        // Back is first offered to the view proxies. If one handles it, for example by closing an
        // overlay, the session stays open and no time is uploaded.
        if (mViewProxyMannger != null && mViewProxyMannger.onBackPressed()) {
            return;
        }
        // Elapsed seconds are counted the same way as in handPager, and are 0 before the questions
        // load.
        long exp = mStartTime == 0 ? 0 : (System.currentTimeMillis() - mStartTime) / 1000;
        PracticeAPI.upTime(mBrushId, exp)
                .compose(this.<Boolean>bindUntilOnDestoryEvent())
                .subscribe(new DialogObserver<Boolean>(this) {
                    @Override
                    public void onNextTo(Boolean aBoolean) {
                        if(aBoolean){
                            // The activity is left only after the server confirms the time upload.
                            // On false or an error, the user stays on the page.
                            PracitceingActivity.super.onBackPressed();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimeModel exists only when a countdown was started, so topic practice and unlimited
        // sessions skip this.
        if(mTimeModel!=null){
            mTimeModel.clear();
        }
    }
}
