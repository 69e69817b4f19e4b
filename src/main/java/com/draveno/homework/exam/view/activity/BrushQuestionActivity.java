/*
 * Runs a practice session over a question bank. forward starts it with the bank id as the "id"
 * extra; init shows the first-run mask, loads the questions through ExamAPI.geTopicQuestionList
 * and builds the ExamQuestionContainerViewProxy that pages through them. mQuestionBeanList and
 * mPosition are the shared state: the page callback moves mPosition, and the collect and
 * wrong-book handlers look up the question at that index. Each answer the server accepts raises
 * num, refreshes the right and wrong counts and, when the answer is correct, advances one page.
 * onStop calls CommonAPI.setSuaTiJifen if at least one answer was accepted.
 */
package com.draveno.homework.exam.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.api.CommonAPI;
import com.draveno.common.custom.DrawableTextView;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.utils.ListUtil;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.common.utils.ViewUtil;
import com.draveno.detail.live.view.dialog.ContainerBottmoDialogFragment;
import com.draveno.homework.R;
import com.draveno.homework.exam.adapter.examnum.BrushTQuestionNumAdapter;
import com.draveno.homework.exam.api.ExamAPI;
import com.draveno.homework.exam.bean.ExamQuestionBean;
import com.draveno.homework.exam.business.ExamHelper;
import com.draveno.homework.exam.business.MaskHelper;
import com.draveno.homework.exam.view.proxy.ExamQuestionNumViewProxy;
import com.draveno.homework.exam.view.proxy.question.ExamQuestionContainerViewProxy;
import com.draveno.homework.exam.view.proxy.question.ExamQuestionViewProxy;

import io.reactivex.Observable;

import java.util.List;

/**
 * 题库的答题练习
 */
public class BrushQuestionActivity extends BaseActivity implements ExamQuestionContainerViewProxy.OnPageSelectListner {


    @BindView(R.id.container)
    ViewGroup mContainer;
    //收藏
    @BindView(R.id.btn_collect)
    DrawableTextView mBtnCollect;
    //加入错题本
    @BindView(R.id.btn_add_wrong)
    TextView mBtnAddWrong;

    //题目
    @BindView(R.id.vp_exam)
    ViewGroup mVpQuestionContainer;
    //底部
    @BindView(R.id.rl_bottom_tools)
    ViewGroup mVpBottomTools;
    //当前题号
    @BindView(R.id.tv_current_num)
    DrawableTextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;

    //题号列表
    @BindView(R.id.rl_question_num)
    ViewGroup mBtnQuestionNum;
    //正确数量
    @BindView(R.id.tv_right_count)
    DrawableTextView mTvRightCount;
    //错误数量
    @BindView(R.id.tv_error_count)
    DrawableTextView mTvErrorCount;

    /**
     * Owns the question pager; it is created in initQuestionView after getQuestion has already
     * started the load.
     */
    private ExamQuestionContainerViewProxy mExamQuestionContainerViewProxy;
    /**
     * Index of the question shown now, 0 until onPageSelected reports another page; the button
     * handlers look up the current question with it.
     */
    private int mPosition;
    /**
     * Null until the load started in getQuestion returns.
     */
    private List<ExamQuestionBean> mQuestionBeanList;
    private String mTestId;
    /**
     * Count of answer submissions the server accepted; it is only compared with zero, in onStop.
     */
    private int num;

    @Override
    public void init() {
        setTabTitle(R.string.exam3);
        startMask();
        // getQuestion runs before initQuestionView, so the response handler checks the proxy for
        // null before handing it data.
        mTestId = getIntent().getStringExtra("id");
        getQuestion(mTestId);
        initQuestionView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brush_question;
    }

    /**
     * Puts the bank id under the "id" extra that init reads back.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(context, BrushQuestionActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop while num is above zero, so leaving again after answering repeats the
        // call; the reply is ignored.
        if (num > 0) {
            CommonAPI.setSuaTiJifen().subscribe(new DefaultObserver<Data<JSONObject>>() {

                @Override
                public void onNext(Data<JSONObject> data) {

                }
            });
        }
    }

    private void initQuestionView() {
        mExamQuestionContainerViewProxy = new ExamQuestionContainerViewProxy();
        mExamQuestionContainerViewProxy.setEmptyTip("暂无在线试题");
        // Each observer built here handles the Boolean result of one answer for the given question
        // view.
        mExamQuestionContainerViewProxy.setOnAnswerListner(new ExamQuestionViewProxy.OnAnswerListner() {
            @Override
            public DefaultObserver<Boolean> getObsver(ExamQuestionViewProxy viewProxy) {
                return new DialogObserver<Boolean>(BrushQuestionActivity.this) {
                    @Override
                    public void onNextTo(Boolean aBoolean) {
                        // On success, the counts are refreshed first, then the view switches to
                        // result state 2, and a correct answer moves the pager one page forward,
                        // for example from position 3 to 4.
                        if (aBoolean) {
                            num++;
                            getErrorRightNum();
                            //展示答题结果
                            viewProxy.changeState(2);
                            if (viewProxy.isRight()) {
                                mExamQuestionContainerViewProxy.setCurrentPosition(mExamQuestionContainerViewProxy.getCurrentPosition() + 1);
                            }
                            // Reads the question at mPosition, which the page callback keeps
                            // current, and returns quietly if there is none.
                            ExamQuestionBean bean = ListUtil.safeGetData(mQuestionBeanList, mPosition);
                            if (bean == null) {
                                return;
                            }
                            setWrongQuestionButtonState(bean.getIsWrong());
                        }
                    }
                };
            }

            @Override
            public Observable<Boolean> filter() {
                return null;
            }
        });
        mExamQuestionContainerViewProxy.setOnPageSelectListner(this);
        getViewProxyMannger().addViewProxy(mVpQuestionContainer, mExamQuestionContainerViewProxy,
                mExamQuestionContainerViewProxy.getDefaultTag());
    }

    /**
     * 展示对错题数量
     */
    private void getErrorRightNum() {
        // Rescans the whole list on each call. getIsRight is tri-state and null marks an
        // unanswered question, which counts toward neither total; answers true, false, null, true
        // show 2 right and 1 wrong.
        int errorCount = 0;
        int rightCount = 0;
        for (ExamQuestionBean questionBean : mQuestionBeanList) {
            Boolean right = questionBean.getIsRight();
            if (right == null) {
                continue;
            }
            if (right) {
                rightCount++;
            } else {
                errorCount++;
            }
        }
        if (mTvRightCount != null) {
            mTvRightCount.setText(String.valueOf(rightCount));
        }
        if (mTvErrorCount != null) {
            mTvErrorCount.setText(String.valueOf(errorCount));
        }
    }

    private void getQuestion(String id) {
        // The request is tied to the activity through bindToLifecycle before subscribing.
        ExamAPI.geTopicQuestionList(id)
                .compose(this.<List<ExamQuestionBean>>bindToLifecycle())
                .subscribe(new DefaultObserver<List<ExamQuestionBean>>() {
                    @Override
                    public void onNext(List<ExamQuestionBean> examQuestionBeans) {
                        mQuestionBeanList = examQuestionBeans;
                        boolean hasData = ListUtil.size(mQuestionBeanList) > 0;
                        // With no questions, the number button and bottom tools become INVISIBLE,
                        // which keeps their layout space, while the pager shows its own empty tip.
                        if (hasData) {
                            ViewUtil.setVisibility(mBtnQuestionNum, View.VISIBLE);
                            ViewUtil.setVisibility(mVpBottomTools, View.VISIBLE);
                        } else {
                            ViewUtil.setVisibility(mBtnQuestionNum, View.INVISIBLE);
                            ViewUtil.setVisibility(mVpBottomTools, View.INVISIBLE);
                        }
                        if (mExamQuestionContainerViewProxy != null) {
                            mExamQuestionContainerViewProxy.setData(examQuestionBeans);
                        }
                        // Buttons are set for mPosition, 0 on first load. The counters start at
                        // "1" and "/" plus the size, so twenty questions show "1" and "/20".
                        getUIByCurrentPage();
                        mTvTotalNum.setText("/" + ListUtil.size(mQuestionBeanList));
                        if (mTvCurrentNum != null) {
                            mTvCurrentNum.setText(String.valueOf(1));
                        }
                    }
                });
    }

    private void startMask() {
        // The mask covers the root container only when MaskHelper.checkIsFirstMask returns true.
        if (MaskHelper.checkIsFirstMask()) {
            MaskHelper.startMask(this, mContainer);
        }
    }

    @OnClick(R.id.rl_question_num)
    public void openQuestionWindow() {
        // Builds a bottom dialog of question numbers over the loaded list; picking a number jumps
        // the pager there, and commit does nothing on this screen.
        ExamQuestionNumViewProxy viewProxy = new ExamQuestionNumViewProxy();
        BrushTQuestionNumAdapter adapter = new BrushTQuestionNumAdapter(mQuestionBeanList);
        viewProxy.setQuestionNumAdapter(adapter);
        ContainerBottmoDialogFragment fragment = new ContainerBottmoDialogFragment();
        fragment.setViewProxy(viewProxy, getViewProxyMannger());
        viewProxy.setOnSelectListner(new ExamQuestionNumViewProxy.OnSelectListner() {
            @Override
            public void onSelect(int position) {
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
            mExamQuestionContainerViewProxy.setCurrentPosition(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        ExamQuestionBean questionBean = mQuestionBeanList.get(position);
        // mPosition must change before getUIByCurrentPage, which reads it. The label is one-based,
        // so position 4 shows "5".
        mPosition = position;
        getUIByCurrentPage();
        if (mTvCurrentNum != null) {
            mTvCurrentNum.setText(String.valueOf(position + 1));
        }
    }

    /**
     * 针对收藏和错误问题，获取当前对应按钮的展示状态
     */
    private void getUIByCurrentPage() {
        // A null from safeGetData means there is no question to show, and both buttons are left as
        // they are.
        ExamQuestionBean questionBean = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (questionBean == null) {
            return;
        }
        setCollectButtonState(questionBean.getIsfav());
        setWrongQuestionButtonState(questionBean.getIsWrong());
    }

    private void setCollectButtonState(int isFav) {
        // Only 1 counts as favourited; any other value gets the default icon and the plain collect
        // label.
        if (isFav == 1) {
            mBtnCollect.setLeftDrawable(ResourceUtil.getDrawable(R.drawable.icon_exam_collect_select, true));
            mBtnCollect.setText("已收藏");
        } else {
            mBtnCollect.setLeftDrawable(ResourceUtil.getDrawable(R.drawable.icon_exam_collect_default, true));
            mBtnCollect.setText("收藏");
        }
    }

    /**
     * 判断是否收藏
     */
    @OnClick(R.id.btn_collect)
    public void judgeCollect() {
        ExamQuestionBean questionBean = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (questionBean == null) {
            return;
        }
        int isfav = questionBean.getIsfav(); //fave:1已收藏 0未收藏
        // Flips the flag: a favourited question (1) sends type 2 to remove it, anything else sends
        // type 1 to add it. The three-argument setFav is used, with "0" as the test id.
        int type = isfav == 1 ? 2 : 1;  //type:1添加 2取消
        ExamAPI.setFav("0", questionBean.getId(), type).compose(this.<Boolean>bindToLifecycle())
                .subscribe(new DialogObserver<Boolean>(this) {
                    @Override
                    public void onNextTo(Boolean aBoolean) {
                        if (aBoolean) {
                            // The captured bean is updated, but the refresh reads mPosition at
                            // reply time, so if the user paged away meanwhile the buttons show the
                            // newer question.
                            int newIsFav = type == 1 ? 1 : 0;
                            questionBean.setIsfav(newIsFav);
                            getUIByCurrentPage();
                        }
                    }
                });
    }

    /**
     * 判断加入错题本
     */
    @OnClick(R.id.btn_add_wrong)
    public void judgeAddWrong() {
        ExamQuestionBean questionBean = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (questionBean == null) {
            return;
        }
        int isWrong = questionBean.getIsWrong(); //0： 未添加错题，1：已添加错题
        String answer = ExamHelper.createAddWrongAnswer(questionBean);
        // Bank questions are filed with source type 1 and test id "0". Adding (status true) is
        // requested only when the flag is 0, so a flag of 1 asks for removal.
        ExamAPI.addWrongBook(1, "0", questionBean.getId(), answer, isWrong == 0)
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(new DialogObserver<Boolean>(this) {
                    @Override
                    public void onNextTo(Boolean aBoolean) {
                        if (!aBoolean) {
                            return;
                        }
                        // The new flag comes from the bean's value at reply time: 1 becomes 0, and
                        // anything else becomes 1.
                        int newIsWrong = 1;
                        int currentIsWrong = questionBean.getIsWrong();
                        if (currentIsWrong == 1) {
                            //减错题
                            newIsWrong = 0;
                        }
                        questionBean.setIsWrong(newIsWrong);
                        setWrongQuestionButtonState(newIsWrong);
                    }
                });

    }

    private void setWrongQuestionButtonState(int isWrong) {
        // The isWrong argument drives the label, while the state and correctness come from the
        // current question at mPosition.
        ExamQuestionBean questionBean = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (questionBean == null) {
            return;
        }
        boolean isRight = questionBean.isRight(); //是否正确
        // Shown only for a question in result state 2 that is not right; for example, state 2, not
        // right and isWrong 0 shows the add label. Every other case hides it with INVISIBLE, and
        // an isWrong outside 0 and 1 leaves the button untouched.
        if (questionBean.getExamState() == 2 && !isRight) {
            if (isWrong == 0) {
                //未添加错题
                mBtnAddWrong.setText("存入错题本");
                ViewUtil.setVisibility(mBtnAddWrong, View.VISIBLE);
            } else if (isWrong == 1) {
                //添加错题
                mBtnAddWrong.setText("已存入错题本");
                ViewUtil.setVisibility(mBtnAddWrong, View.VISIBLE);
            }
        } else {
            ViewUtil.setVisibility(mBtnAddWrong, View.INVISIBLE);
        }
    }
}
