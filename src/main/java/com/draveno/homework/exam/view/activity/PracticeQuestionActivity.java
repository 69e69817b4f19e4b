/*
 * Runs a practice question session: init reads an id, a type and a title from the launching
 * Intent, requests the question list and installs a paging container proxy that shows the
 * questions. Page changes reported by the container set mPosition and mCurrentNum. The answer,
 * collect and wrong-book handlers use those indexes to pick the current question from
 * mQuestionBeanList. Each answer goes to the server before the view moves on, and the right and
 * wrong totals are then recounted from the whole list. A TimeModel drives the clock text and keeps
 * timeLong, which is sent when the session is ended or the user leaves with back.
 */
package com.draveno.homework.exam.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.business.TimeModel;
import com.draveno.common.custom.DrawableTextView;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.utils.DialogUitl;
import com.draveno.common.utils.ListUtil;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.common.utils.ViewUtil;
import com.draveno.detail.live.view.dialog.ContainerBottmoDialogRadiusFragment;
import com.draveno.homework.R;
import com.draveno.homework.R2;
import com.draveno.homework.exam.adapter.examnum.BrushTQuestionNumAdapter;
import com.draveno.homework.exam.api.ExamAPI;
import com.draveno.homework.exam.api.PracticeAPI;
import com.draveno.homework.exam.bean.ExamQuestionBean;
import com.draveno.homework.exam.business.ExamHelper;
import com.draveno.homework.exam.business.MaskHelper;
import com.draveno.homework.exam.view.proxy.ExamQuestionNumViewProxy;
import com.draveno.homework.exam.view.proxy.question.ExamQuestionContainerViewProxy;
import com.draveno.homework.exam.view.proxy.question.ExamQuestionViewProxy;

import io.reactivex.Observable;

import java.util.List;

public class PracticeQuestionActivity extends BaseActivity implements ExamQuestionContainerViewProxy.OnPageSelectListner, TimeModel.TimeListner {

    @BindView(R2.id.img_collect)
    ImageView mBtnCollect;
    @BindView(R2.id.tv_right_count)
    DrawableTextView mTvRightCount;
    @BindView(R2.id.tv_error_count)
    DrawableTextView mTvErrorCount;
    @BindView(R2.id.container)
    ViewGroup mContainer;
    @BindView(R2.id.vp_question_container)
    ViewGroup mVpQuestionContainer;
    @BindView(R2.id.tv_current_num)
    DrawableTextView mTvCurrentNum;
    @BindView(R2.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R2.id.btn_add_wrong)
    TextView mBtnAddWrong;
    @BindView(R2.id.btn_question_num)
    View mBtnQuestionNum;
    @BindView(R2.id.vp_bottom_tools)
    ViewGroup mVpBottomTools;
    @BindView(R2.id.tv_test_title)
    TextView mTvTestTitle;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    private ExamQuestionContainerViewProxy mExamQuestionContainerViewProxy;
    /**
     * Null until the question list response arrives, so most handlers read it through
     * ListUtil.safeGetData, which returns null and makes them stop early.
     */
    private List<ExamQuestionBean> mQuestionBeanList;
    /**
     * Set with mPosition in onPageSelected; the answer submission sends this index plus one, so
     * the first page is question 1.
     */
    private int mCurrentNum;
    private String mBrushId;
    /**
     * Index of the page last reported as selected; the collect and wrong-book buttons always act
     * on the question at this index.
     */
    private int mPosition;
    private TimeModel mTimeModel;
    /**
     * Read from the Intent, defaulting to 0; 0 loads through getToplist, any other value through
     * getTopicQuestionList, and 2 or 3 also put every question into exam state 2 and hide the
     * commit action in the number sheet.
     */
    private int type;

    @Override
    public void init() {
        // MaskHelper decides whether the mask is shown; it is drawn over mContainer only when
        // checkIsFirstMask returns true.
        startMask();
        Intent intent = getIntent();
        mBrushId = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        String title = intent.getStringExtra("title");
        // A null title leaves the title view as the layout set it; types 2 and 3 get a suffix
        // appended, other types show the title unchanged.
        if (title != null) {
            if (type == 2) {
                mTvTestTitle.setText(title + "(全部解析)");
            } else if (type == 3) {
                mTvTestTitle.setText(title + "(错题解析)");
            } else {
                mTvTestTitle.setText(title);
            }
        }
        // The request is started before the container proxy exists, which is why the response
        // handlers check mExamQuestionContainerViewProxy for null before giving it data.
        getQuestionList(mBrushId, type);
        initQuestionView();
    }

    private void initQuestionView() {
        mExamQuestionContainerViewProxy = new ExamQuestionContainerViewProxy();
        mExamQuestionContainerViewProxy.setEmptyTip("暂无在线试题");
        // The container calls filter to submit the answer, then delivers the result to the
        // observer built by getObsver.
        mExamQuestionContainerViewProxy.setOnAnswerListner(new ExamQuestionViewProxy.OnAnswerListner() {
            @Override
            public Observable<Boolean> filter() {
                ExamQuestionBean questionBean = ListUtil.safeGetData(mQuestionBeanList, mCurrentNum);
                // With no question at mCurrentNum the answer is rejected locally as false and no
                // request is made.
                if (questionBean == null) {
                    return Observable.just(false);
                }
                return PracticeAPI.setAnswer(mBrushId,
                        ExamHelper.createAnswer(mCurrentNum + 1, questionBean))
                        .compose(bindToLifecycle());
            }

            @Override
            public DefaultObserver<Boolean> getObsver(ExamQuestionViewProxy viewProxy) {
                return new DialogObserver<Boolean>(PracticeQuestionActivity.this) {
                    @Override
                    public void onNextTo(Boolean aBoolean) {
                        // On a false result nothing changes, so the question stays in its current
                        // state.
                        if (aBoolean) {
                            getErrorRightNum();
                            // The totals are recounted first, then the question is switched to
                            // state 2, which setWrongQuestionButtonState requires before the
                            // wrong-book button can appear.
                            viewProxy.changeState(2);
                            //移动到下一页
                            if (viewProxy.isRight()) {
                                mExamQuestionContainerViewProxy.setCurrentPosition(mExamQuestionContainerViewProxy.getCurrentPosition() + 1);
                            }
                            // The button state is read from mPosition, the page index last
                            // reported by onPageSelected.
                            ExamQuestionBean questionBean = ListUtil.safeGetData(mQuestionBeanList, mPosition);
                            if (questionBean == null) {
                                return;
                            }
                            setWrongQuestionButtonState(questionBean.getIsWrong());
                        }
                    }
                };
            }
        });
        mExamQuestionContainerViewProxy.setOnPageSelectListner(this);
        // Adds the container into mVpQuestionContainer under its default tag, so page selections
        // start reaching onPageSelected.
        getViewProxyMannger().addViewProxy(mVpQuestionContainer, mExamQuestionContainerViewProxy, mExamQuestionContainerViewProxy.getDefaultTag());
    }

    private long mLength;

    /**
     * 开始答题计时
     *
     * @param length
     */
    private void startLiveTime(long length) {
        // The TimeModel is built and registered as listener only once; later calls just call start
        // again on the same instance with the start time it was built with.
        if (mTimeModel == null) {
            mTimeModel = new TimeModel();
            mTimeModel.setTotalUseTime(-1);
            mTimeModel.setStartTime(length);
            mTimeModel.setState(0);
            mTimeModel.setParserMode(TimeModel.MODE_HOUR_MINUTE_SECOND);
            mTimeModel.addTimeListner(this);
        }
        mTimeModel.start();
    }


    /**
     * Recounts over the whole list instead of adjusting by one answer: a list with isRight true,
     * false, null, true shows 2 right and 1 wrong, because null entries are skipped.
     */
    private void getErrorRightNum() {
        int rightCount = 0;
        int faultCount = 0;
        for (ExamQuestionBean bean : mQuestionBeanList) {
            Boolean isRight = bean.getIsRight();
            if (isRight == null) {
                continue;
            }
            if (isRight) {
                rightCount++;
            } else {
                faultCount++;
            }
        }
        if (mTvRightCount != null) {
            mTvRightCount.setText(String.valueOf(rightCount));
        }
        if (mTvErrorCount != null) {
            mTvErrorCount.setText(String.valueOf(faultCount));
        }
    }

    private long mStartTime;

    private void getQuestionList(String id, int type) {
        if (type == 0) {
            // Type 0 branch: the server's brushid replaces the id from the Intent, so every later
            // request in this activity uses the returned id.
            PracticeAPI.getToplist(id).compose(bindToLifecycle()).subscribe(new DefaultObserver<JSONObject>() {
                @Override
                public void onNext(JSONObject jsonObject) {
                    int changeType = jsonObject.getIntValue("exp");
                    boolean isShowScore = jsonObject.getIntValue("showscore") == 1;
                    mBrushId = jsonObject.getString("brushid");
                    mLength = jsonObject.getLongValue("length");
                    // In this branch the timer always starts, seeded with the length field of the
                    // response.
                    startLiveTime(mLength);
                    mQuestionBeanList = ExamHelper.parseExamList(jsonObject.getJSONArray("list"));
                    if (ListUtil.size(mQuestionBeanList) > 0) {
                        ViewUtil.setVisibility(mBtnQuestionNum, View.VISIBLE);
                    } else {
                        ViewUtil.setVisibility(mBtnQuestionNum, View.INVISIBLE);
                    }
                    // Total is shown as a slash and the list size, e.g. "/20", and the current
                    // number is reset to 1.
                    mTvTotalNum.setText("/" + ListUtil.size(mQuestionBeanList));
                    if (mTvCurrentNum != null) {
                        mTvCurrentNum.setText(String.valueOf(1));
                    }
                    if (mExamQuestionContainerViewProxy != null) {
                        mExamQuestionContainerViewProxy.setData(mQuestionBeanList);
                    }
                    // Selecting page 0 happens after setData so the container already holds the
                    // questions when the position is applied.
                    setCurrentNum(0);
                    mStartTime = System.currentTimeMillis();
                }
            });
        } else {
            PracticeAPI.getTopicQuestionList(id, type).compose(bindToLifecycle()).subscribe(new DefaultObserver<JSONObject>() {
                @Override
                public void onNext(JSONObject jsonObject) {
                    mBrushId = jsonObject.getString("brushid");
                    mLength = jsonObject.getLongValue("length");
                    // Outside type 0 the timer runs only for type 1; other types show no running
                    // clock.
                    if (type == 1) {
                        startLiveTime(mLength);
                    }
                    mQuestionBeanList = ExamHelper.parseExamList(jsonObject.getJSONArray("list"));
                    if (ListUtil.size(mQuestionBeanList) > 0) {
                        ViewUtil.setVisibility(mBtnQuestionNum, View.VISIBLE);
                    } else {
                        ViewUtil.setVisibility(mBtnQuestionNum, View.INVISIBLE);
                    }
                    if (mExamQuestionContainerViewProxy != null) {
                        mExamQuestionContainerViewProxy.setData(mQuestionBeanList);
                    }
                    // Questions are switched to state 2 after setData; this works on the same bean
                    // objects the container received.
                    for (ExamQuestionBean bean : mQuestionBeanList) {
                        if (type == 2 || type == 3) {
                            bean.setExamState(2);
                        }
                    }
                    // Refreshes the collect and wrong-book buttons for mPosition, which is 0
                    // unless a page was selected earlier.
                    getUIByCurrentPage();
                    mTvTotalNum.setText("/" + ListUtil.size(mQuestionBeanList));
                    if (mTvCurrentNum != null) {
                        mTvCurrentNum.setText(String.valueOf(1));
                    }
                }
            });
        }

    }

    private void startMask() {
        if (MaskHelper.checkIsFirstMask()) {
            MaskHelper.startMask(this, mContainer);
        }
    }

    @OnClick(R2.id.btn_question_num)
    public void openQuestionWindow() {
        // The number sheet shares mQuestionBeanList with the adapter; its commit action is
        // disabled for types 2 and 3.
        ExamQuestionNumViewProxy viewProxy = new ExamQuestionNumViewProxy();
        viewProxy.setQuestionNumAdapter(new BrushTQuestionNumAdapter(mQuestionBeanList));
        if (type == 2 || type == 3) {
            viewProxy.setNeedCommit(false);
        } else {
            viewProxy.setNeedCommit(true);
        }
        ContainerBottmoDialogRadiusFragment fragment = new ContainerBottmoDialogRadiusFragment();
        fragment.setViewProxy(viewProxy, getViewProxyMannger());
        viewProxy.setOnSelectListner(new ExamQuestionNumViewProxy.OnSelectListner() {
            @Override
            public void onSelect(int position) {
                setCurrentNum(position);
            }

            @Override
            public void onCommit() {
                // commit(true) ends the session straight away, without the confirmation dialog.
                commit(true);
            }
        });
        fragment.show(getSupportFragmentManager());
    }

    @OnClick(R2.id.img_collect)
    public void judgeCollect() {
        ExamQuestionBean questionBean = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (questionBean == null) {
            return;
        }
        // Toggles the favourite: a question with isfav 1 sends request type 2, any other value
        // sends type 1; this local type hides the field of the same name.
        int isFav = questionBean.getIsfav();
        int type;
        if (isFav == 1) {
            type = 2;
        } else {
            type = 1;
        }
        ExamAPI.setFav("0", mBrushId, questionBean.getId(), type)
                .compose(bindToLifecycle())
                .subscribe(new DialogObserver<Boolean>(this) {
                    @Override
                    public void onNextTo(Boolean aBoolean) {
                        if (aBoolean) {
                            // Only on success is isfav updated, 1 after a type 1 request and 0
                            // after type 2, then the buttons are redrawn.
                            if (type == 1) {
                                questionBean.setIsfav(1);
                            } else {
                                questionBean.setIsfav(0);
                            }
                            getUIByCurrentPage();
                        }
                    }
                });

    }


    private void setCurrentNum(int position) {
        // Does nothing until the container proxy has been created.
        if (mExamQuestionContainerViewProxy != null) {
            mExamQuestionContainerViewProxy.setCurrentPosition(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        ExamQuestionBean currentQuestion = mQuestionBeanList.get(position);
        mPosition = position;
        getUIByCurrentPage();
        // The label is one-based: position 4 shows "5".
        if (mTvCurrentNum != null) {
            mTvCurrentNum.setText(String.valueOf(position + 1));
        }
        mCurrentNum = position;
    }


    /**
     * Redraws both state buttons from the question at mPosition; with no list or an out-of-range
     * index it leaves them as they are.
     */
    private void getUIByCurrentPage() {
        ExamQuestionBean questionBean = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (questionBean == null) {
            return;
        }
        setCollectButtonState(questionBean.getIsfav());
        setWrongQuestionButtonState(questionBean.getIsWrong());
    }

    private void setCollectButtonState(int isfav) {
        if (isfav == 1) {
            mBtnCollect.setImageDrawable(ResourceUtil.getDrawable(R.drawable.icon_exam_collect_select, true));
        } else {
            mBtnCollect.setImageDrawable(ResourceUtil.getDrawable(R.drawable.icon_exam_collect_default, true));
        }
    }

    @OnClick(R2.id.btn_add_wrong)
    public void judgeAddWrong() {
        ExamQuestionBean questionBean = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (questionBean == null) {
            return;
        }
        // The last argument is true when the question has isWrong 0; on success the local flag is
        // flipped, 1 becoming 0 and any other value becoming 1.
        int wrongCode = questionBean.getIsWrong();
        String answer = ExamHelper.createAddWrongAnswer(questionBean);
        ExamAPI.addWrongBook(1, "0", questionBean.getId(), answer, wrongCode == 0)
                .compose(bindToLifecycle())
                .subscribe(new DialogObserver<Boolean>(this) {
                    @Override
                    public void onNextTo(Boolean aBoolean) {
                        if (!aBoolean) {
                            return;
                        }
                        int isWrong = questionBean.getIsWrong();
                        int newWrong = isWrong == 1 ? 0 : 1;
                        questionBean.setIsWrong(newWrong);
                        setWrongQuestionButtonState(newWrong);
                    }
                });

    }

    /**
     * The button is hidden unless the question at mPosition is in state 2 and not answered right;
     * an isWrong other than 0 or 1 leaves visibility unchanged.
     */
    private void setWrongQuestionButtonState(int isWrong) {
        ExamQuestionBean questionBean = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (questionBean == null) {
            return;
        }
        if (questionBean.getExamState() != 2 || questionBean.isRight()) {
            ViewUtil.setVisibility(mBtnAddWrong, View.INVISIBLE);
            return;
        }
        if (isWrong == 0) {
            mBtnAddWrong.setText("存入错题本");
            ViewUtil.setVisibility(mBtnAddWrong, View.VISIBLE);
        } else if (isWrong == 1) {
            mBtnAddWrong.setText("已存入错题本");
            ViewUtil.setVisibility(mBtnAddWrong, View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brush_question_collection;
    }

    /**
     * Starts this activity with the three extras that init reads back.
     */
    public static void forward(Context context, String id, int type, String title) {
        Intent intent = new Intent(context, PracticeQuestionActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    private void commit(boolean isAll) {
        if (isAll) {
            handPager();
        } else {
            // The non-immediate path asks the user to confirm before calling handPager.
            DialogUitl.showSimpleDialog(this, "练习还未结束，确定要提前交卷吗？", new DialogUitl.SimpleCallback() {
                @Override
                public void onConfirmClick(Dialog dialog, String content) {
                    handPager();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer, which is null if no question list response ever started it.
        if (mTimeModel != null) {
            mTimeModel.dispose();
        }
    }

    /**
     * 交卷操作
     */
    private void handPager() {
        // Sends the last value received by remainTime; the activity closes and opens the report
        // with the same id only when the server returns true.
        PracticeAPI.endBrush(mBrushId, timeLong).compose(bindToLifecycle()).subscribe(new DialogObserver<Boolean>(this) {
            @Override
            public void onNextTo(Boolean aBoolean) {
                if (aBoolean) {
                    PracticeQuestionActivity.this.finish();
                    PracticeReportActivity.forward(PracticeQuestionActivity.this, mBrushId);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }


    private void backPressed() {
        // Open dialogs or proxies held by the manager get the back press first; if one consumes it
        // the session stays open.
        if (mViewProxyMannger != null && mViewProxyMannger.onBackPressed()) {
            return;
        }
        // The time is saved before leaving, and the activity closes only on a true result; on
        // false or error it stays open.
        PracticeAPI.upTime(mBrushId, timeLong).compose(bindUntilOnDestoryEvent()).subscribe(new DialogObserver<Boolean>(this) {
            @Override
            public void onNextTo(Boolean aBoolean) {
                if (aBoolean) {
                    PracticeQuestionActivity.super.onBackPressed();
                }
            }
        });

    }

    @Override
    public void time(String time) {
        mTvTime.setText(time);
    }

    private long timeLong;

    @Override
    public void remainTime(long time) {
        // Updated on each timer tick and read by handPager and backPressed.
        timeLong = time;
    }

    @Override
    public void compelete() {

    }
}
