/*
 * Shows an already answered question list for review. init reads a list id and a mode from the
 * intent, starts loading the questions, sets the title from the mode and mounts a question pager
 * view proxy. The response gives every question a display state, fills the pager and sets the
 * current/total counter. Each page change then updates mPosition and refreshes the score,
 * favourite and wrong-book buttons for that question. Favourite and wrong-book taps call the API
 * for the question at mPosition and flip the local flag only on success, and the question-number
 * sheet opens as a bottom dialog whose selection moves the pager.
 */
package com.draveno.homework.exam.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.custom.DrawableTextView;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.utils.ListUtil;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.common.utils.StringUtil;
import com.draveno.common.utils.ViewUtil;
import com.draveno.detail.live.test.bean.SelfAnswerBean;
import com.draveno.detail.live.view.dialog.ContainerBottmoDialogRadiusFragment;
import com.draveno.homework.R;
import com.draveno.homework.exam.adapter.examnum.BaseExamQuestionNumAdapter;
import com.draveno.homework.exam.adapter.examnum.BrushTQuestionNumAdapter;
import com.draveno.homework.exam.adapter.examnum.TestExamQuestionNumAdapter;
import com.draveno.homework.exam.api.ExamAPI;
import com.draveno.homework.exam.bean.ExamQuestionBean;
import com.draveno.homework.exam.business.ExamHelper;
import com.draveno.homework.exam.view.proxy.ExamQuestionNumViewProxy;
import com.draveno.homework.exam.view.proxy.question.ExamQuestionContainerViewProxy;
import com.draveno.homework.exam.view.proxy.question.ExamQuestionViewProxy;

import io.reactivex.Observable;

import java.util.List;

public class PracticeReportQuestionActivity extends BaseActivity implements
        ExamQuestionContainerViewProxy.OnPageSelectListner,
        View.OnClickListener {


    //详情
    private final static int EXAR_QUESTION_ANALYSIS = 4;
    //全部解析
    private static final int EXAR_QUESTION_ANALYSIS_ALL = 3;
    //错题解析
    private static final int EXAR_QUESTION_ANALYSIS_WRONG = 2;


    /**
     * List id from the intent; it is also sent with every favourite and wrong-book request.
     */
    private String mId;
    /**
     * Mode from the intent, one of 2, 3 or 4 as given by the constants above; it picks the title,
     * the display state, whether the bottom tools appear and which number adapter is used.
     */
    private int mType;
    private TextView mTvCurrentNum, mTvTotalNum;
    private ViewGroup mBtnQuestionNum, mVpQuestionContainer;
    private ExamQuestionContainerViewProxy mExamQuestionContainerViewProxy;
    private List<ExamQuestionBean> mQuestionBeanList;
    private DrawableTextView mBtnCollect;
    private TextView mTvScore, mBtnAddWrong;
    private ViewGroup mVpBottomTools;

    /**
     *
     * @param context
     * @param id   题目列表的id
     * @param analysisMode  解析模式
     */

    public static void forward(Context context, String id, int analysisMode) {
        // init reads these two extras back; a missing type reads as 0, which matches no title
        // case.
        Intent intent = new Intent(context, PracticeReportQuestionActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", analysisMode);
        context.startActivity(intent);
    }


    @Override
    public void init() {
        mTvCurrentNum = findViewById(R.id.tv_current_num);
        mTvTotalNum = findViewById(R.id.tv_total_num);
        mBtnQuestionNum = findViewById(R.id.btn_question_num);
        mVpQuestionContainer = findViewById(R.id.vp_question_container);
        mBtnCollect = findViewById(R.id.btn_collect);
        mTvScore = findViewById(R.id.tv_score);
        mBtnAddWrong = findViewById(R.id.btn_add_wrong);
        mVpBottomTools = findViewById(R.id.vp_bottom_tools);
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        mType = intent.getIntExtra("type", 0);
        // The request starts before initQuestionView creates the pager proxy, which is why the
        // response handler checks that proxy for null.
        getData(mId, mType);
        setTabTitleByType(mType);
        initQuestionView();
        findViewById(R.id.btn_question_num).setOnClickListener(this);
        mBtnAddWrong.setOnClickListener(this);
        mBtnCollect.setOnClickListener(this);
    }

    /**
     * Any value other than the three constants leaves the title unchanged.
     */
    private void setTabTitleByType(int type) {
        switch (type) {
            case EXAR_QUESTION_ANALYSIS:
                setTabTitle("详情");
                break;
            case EXAR_QUESTION_ANALYSIS_ALL:
                setTabTitle("全部解析");
                break;
            case EXAR_QUESTION_ANALYSIS_WRONG:
                setTabTitle("错题解析");
                break;

        }
    }

    private void initQuestionView() {
        mExamQuestionContainerViewProxy = new ExamQuestionContainerViewProxy();
        mExamQuestionContainerViewProxy.setOnAnswerListner(new ExamQuestionViewProxy.OnAnswerListner() {
            @Override
            public DefaultObserver<Boolean> getObsver(ExamQuestionViewProxy viewProxy) {
                return new DialogObserver<Boolean>(PracticeReportQuestionActivity.this) {
                    @Override
                    public void onNextTo(Boolean aBoolean) {
                        if (aBoolean) {
                            viewProxy.changeState(1);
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
        // Registers the pager with the activity's view proxy manager inside mVpQuestionContainer,
        // under the proxy's default tag.
        getViewProxyMannger().addViewProxy(mVpQuestionContainer, mExamQuestionContainerViewProxy, mExamQuestionContainerViewProxy.getDefaultTag());
    }


    private void getData(String id, int type) {
        ExamAPI.getTopicQuestionList(id, type).compose(this.bindToLifecycle()).subscribe(new DialogObserver<JSONObject>(this) {
            @Override
            public void onNextTo(JSONObject jsonObject) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                mQuestionBeanList = ExamHelper.parseExamList(jsonArray);
                // When the list is empty, the number button stays invisible but keeps its layout
                // space.
                if (ListUtil.size(mQuestionBeanList) > 0) {
                    ViewUtil.setVisibility(mBtnQuestionNum, View.VISIBLE);
                } else {
                    ViewUtil.setVisibility(mBtnQuestionNum, View.INVISIBLE);
                }
                int showscore = jsonObject.getIntValue("showscore");
                for (ExamQuestionBean bean : mQuestionBeanList) {
                    bean.setShowScore(showscore == 1);
                }

                // Detail mode (4) shows questions in state 3; both analysis modes use state 2.
                int examState;//题目展示状态
                if (mType == EXAR_QUESTION_ANALYSIS) {
                    examState = 3;
                } else {
                    examState = 2;
                }

                // The bottom tools appear only in the two analysis modes, and only when there is
                // at least one question.
                if (mType != EXAR_QUESTION_ANALYSIS && ListUtil.haveData(mQuestionBeanList)) {
                    ViewUtil.setVisibility(mVpBottomTools, View.VISIBLE);
                }
                // This loop runs after the showscore loop, so every question ends with show-score
                // set to true.
                for (ExamQuestionBean bean : mQuestionBeanList) {
                    bean.setShowScore(true);
                    bean.setExamState(examState);
                }


                if (mExamQuestionContainerViewProxy != null) {
                    mExamQuestionContainerViewProxy.setData(mQuestionBeanList);
                }
                // mPosition is still 0 here, so the first question's buttons are set and the
                // counter reads 1.
                setCurrentQuestionUI();
                setNumTip(0);
                if (mTvTotalNum != null) {
                    // Sets the total counter; for example, 12 questions show "/12".
                    mTvTotalNum.setText("/" + ListUtil.size(mQuestionBeanList));
                }

            }
        });

    }

    /**
     * Converts the zero-based position to the one-based number shown; for example, 0 gives 1.
     */
    private void setNumTip(int postion) {
        if (mTvCurrentNum != null) {
            mTvCurrentNum.setText(String.valueOf(postion + 1));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_result_question;
    }


    /**
     * Zero-based index of the visible question. Every button handler looks up its question with
     * it, so it must be set before setCurrentQuestionUI runs.
     */
    private int mPosition;

    @Override
    public void onPageSelected(int position) {
        // Stored first because setCurrentQuestionUI reads mPosition.
        mPosition = position;
        setNumTip(position);
        setCurrentQuestionUI();

    }


    private void setCurrentQuestionUI() {
        ExamQuestionBean bean = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        // When there is no question at mPosition, all buttons stay as they were.
        if (bean == null) {
            return;
        }
        setCollectButtonState(bean.getIsfav());
        if (mTvScore != null) {
            SelfAnswerBean selfAnswer = bean.getUserAnswer();
            if (selfAnswer == null) {
                // A question without a user answer shows a score of 0.
                mTvScore.setText("此题得分：0");

            } else {
                mTvScore.setText("此题得分：" + StringUtil.getFormatFloat(selfAnswer.getScore()));
            }
        }
        setWrongQuestionButtonState(bean.getIsWrong());
    }

    /**
     * 切换错题按钮
     *
     * @param wrong 0 未加入错题本，1 已加入错题本
     */
    private void setWrongQuestionButtonState(int wrong) {
        // Visibility depends on the current question's correctness as well as on the wrong flag
        // passed in.
        ExamQuestionBean bean = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (bean == null) {
            return;
        }
        // A correctly answered question never shows the wrong-book button, whatever its flag.
        if (bean.isRight()) {
            //对的时候 隐藏
            ViewUtil.setVisibility(mBtnAddWrong, View.INVISIBLE);
            return;
        }

        //0没有在错题集中  1：已经加入错题
        if (wrong == 0) {
            // Flag 0 offers adding and flag 1 shows the question is already added; any other value
            // leaves the button's text and visibility as they were.
            mBtnAddWrong.setText("存入错题本");
            ViewUtil.setVisibility(mBtnAddWrong, View.VISIBLE);

        } else if (wrong == 1) {
            mBtnAddWrong.setText("已存入错题本");
            ViewUtil.setVisibility(mBtnAddWrong, View.VISIBLE);
        }
    }

    private void setCollectButtonState(int fav) {
        if (fav == 1) {
            // fav 1 shows the selected icon with 已收藏; any other value shows the default icon with
            // 收藏.
            mBtnCollect.setLeftDrawable(ResourceUtil.getDrawable(R.drawable.icon_exam_collect_select, true));
            mBtnCollect.setText("已收藏");
        } else {
            mBtnCollect.setLeftDrawable(ResourceUtil.getDrawable(R.drawable.icon_exam_collect_default, true));
            mBtnCollect.setText("收藏");
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_question_num) {
            openQuestionNum();
        } else if (id == R.id.btn_collect) {
            judgeCollect();
        } else if (id == R.id.btn_add_wrong) {
            //错题 加入错题集or移除错题集
            judgeAddWrong();
        }
    }

    /**
     * 加入或移出错题集
     */
    private void judgeAddWrong() {
        ExamQuestionBean bean = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (bean == null) {
            return;
        }
        // Captured before the request: an isWrong of 0 sends true to add the question, otherwise
        // false to remove it.
        final int isWrong = bean.getIsWrong();
        // Request kind sent with every wrong-book call from this screen, together with the answer
        // string built from the bean.
        int type = 2;
        String str = ExamHelper.createAddWrongAnswer(bean);
        ExamAPI.addWrongBook(type, mId, bean.getQid(), str, isWrong == 0).compose(bindToLifecycle()).subscribe(new DialogObserver<Boolean>(this) {
            @Override
            public void onNextTo(Boolean aBoolean) {
                if (aBoolean == false) {
                    return;
                }
                // Flips the flag the bean holds when the reply arrives, so 0 becomes 1 and 1
                // becomes 0, then refreshes the button.
                int newStatus = bean.getIsWrong() == 1 ? 0 : 1;
                bean.setIsWrong(newStatus);
                setWrongQuestionButtonState(newStatus);

            }
        });

    }

    //1 收藏 2 取消收藏
    private void judgeCollect() {
        final ExamQuestionBean bean = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (bean == null) {
            return;
        }
        int fav = bean.getIsfav();

        // A favourited question (1) sends type 2 to unfavourite; any other value sends type 1 to
        // favourite.
        int type = fav == 1 ? 2 : 1;
        ExamAPI.setFav(mId, "0", bean.getQid(), type).compose(bindToLifecycle()).subscribe(new DialogObserver<Boolean>(this) {
            @Override
            public void onNextTo(Boolean aBoolean) {
                if (aBoolean) {
                    // On success, type 1 marks the question favourited (1) and type 2 clears it
                    // (0); for example, fav 0 leads to type 1, then to 已收藏.
                    int newIsFav = type == 1 ? 1 : 0;
                    bean.setIsfav(newIsFav);
                    setCollectButtonState(newIsFav);
                }
            }
        });

    }

    private void openQuestionNum() {

        BaseExamQuestionNumAdapter adapter;
        // Detail mode uses TestExamQuestionNumAdapter; both analysis modes use
        // BrushTQuestionNumAdapter over the same list.
        if (mType == EXAR_QUESTION_ANALYSIS) {
            adapter = new TestExamQuestionNumAdapter(mQuestionBeanList);
        } else {
            BrushTQuestionNumAdapter brushTQuestionNumAdapter = new BrushTQuestionNumAdapter(mQuestionBeanList);
            brushTQuestionNumAdapter.setNoDataIsError(true); //默认未答的时候，是错误的
            adapter = brushTQuestionNumAdapter;
        }


        ExamQuestionNumViewProxy numViewProxy = new ExamQuestionNumViewProxy();
        numViewProxy.setQuestionNumAdapter(adapter);
        ContainerBottmoDialogRadiusFragment fragment = new ContainerBottmoDialogRadiusFragment();
        // The dialog hosts the number view proxy through the activity's view proxy manager.
        fragment.setViewProxy(numViewProxy, getViewProxyMannger());

        numViewProxy.setOnSelectListner(new ExamQuestionNumViewProxy.OnSelectListner() {
            @Override
            public void onSelect(int postion) {
                // Picking a number moves the pager to that zero-based position.
                setCurrentNum(postion);
            }

            @Override
            public void onCommit() {

            }
        });
        fragment.show(getSupportFragmentManager());
    }

    private void setCurrentNum(int postion) {
        // Guarded because the pager proxy is created in initQuestionView.
        if (mExamQuestionContainerViewProxy != null) {
            mExamQuestionContainerViewProxy.setCurrentPosition(postion);
        }
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
