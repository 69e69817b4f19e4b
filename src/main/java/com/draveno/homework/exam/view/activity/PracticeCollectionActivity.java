/*
 * Runs a practice session over either the user's favorited questions or their wrong-answer book,
 * chosen by an int "type" extra. forward packs the extras, and init reads them, builds the
 * question container proxy and starts the fetch. The fetched list is kept in mQuestionBeanList and
 * handed to the proxy. The proxy reports page changes through onPageSelected, which sets
 * mPosition. Every button handler reads the question at mPosition, calls the server, and on
 * success changes that bean in place and redraws the buttons from it.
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
import com.draveno.homework.wrongtopic.api.WrongQuestionAPI;

import io.reactivex.Observable;

import java.util.List;

public class PracticeCollectionActivity extends BaseActivity implements ExamQuestionContainerViewProxy.OnPageSelectListner, TimeModel.TimeListner {

    /**
     * Values for the "type" extra: 1 loads favorites and shows the favorite button; 2 loads the
     * wrong-answer book and shows the delete button.
     */
    public static int PRACTICE_COLLECTION = 1;
    public static int PRACTICE_WRONG = 2;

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
    @BindView(R2.id.img_delete)
    ImageView imgDelete;

    /**
     * Last selected page index; set alongside mPosition in onPageSelected.
     */
    private int mCurrentNum;
    /**
     * Null until the first fetch returns, then replaced as a whole on every fetch, including the
     * reload after a delete.
     */
    private List<ExamQuestionBean> mQuestionBeanList;
    private ExamQuestionContainerViewProxy mExamQuestionContainerViewProxy;
    /**
     * Index of the question on screen; every handler looks its question up through it with
     * safeGetData, which yields null when the list is empty or missing.
     */
    private int mPosition;
    private TimeModel mTimeModel;
    /**
     * Set when the favorites list arrives.
     */
    private long mStartTime;
    private long mLength;
    private String mBrushId;
    private int mPracticeType;
    private String mClassId;
    /**
     * Last remaining time reported by the TimeModel; sent to upTime when leaving.
     */
    private long timeLong;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brush_question_collection;
    }

    /**
     * The extra keys written here must match those read in init; "key_class" carries the id used
     * as the paper id for both list APIs.
     */
    public static void forward(Context context, String brushId, int type, String testName) {
        Intent intent = new Intent(context, PracticeCollectionActivity.class);
        intent.putExtra("key_class", brushId);
        intent.putExtra("type", type);
        intent.putExtra("title", testName);
        context.startActivity(intent);
    }

    /**
     * The fetch is asynchronous, so initQuestionView normally runs before the response arrives. A
     * type other than 1 or 2 leaves both header buttons as the layout has them, while
     * getQuestionList treats any type other than 1 as the wrong book.
     */
    @Override
    public void init() {
        //开始蒙层
        startMask();
        Intent intent = getIntent();
        mPracticeType = intent.getIntExtra("type", 0);
        mBrushId = intent.getStringExtra("key_class");
        String title = intent.getStringExtra("title");
        if (title != null) {
            mTvTestTitle.setText(title);
        }

        getQuestionList(mBrushId, mPracticeType);
        initQuestionView();
        if (mPracticeType == PRACTICE_COLLECTION) {
            imgDelete.setVisibility(View.GONE);
            mBtnCollect.setVisibility(View.VISIBLE);
        } else if (mPracticeType == PRACTICE_WRONG) {
            imgDelete.setVisibility(View.VISIBLE);
            mBtnCollect.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化问题列表ui
     */
    private void initQuestionView() {
        // Builds the paged question container, wires the answer callback and page listener, and
        // registers it with the view-proxy manager under its default tag.
        mExamQuestionContainerViewProxy = new ExamQuestionContainerViewProxy();
        mExamQuestionContainerViewProxy.setEmptyTip("暂无在线试题");
        mExamQuestionContainerViewProxy.setOnAnswerListner(new ExamQuestionViewProxy.OnAnswerListner() {
            @Override
            public DefaultObserver<Boolean> getObsver(ExamQuestionViewProxy viewProxy) {

                return new DialogObserver<Boolean>(PracticeCollectionActivity.this) {
                    @Override
                    public void onNextTo(Boolean aBoolean) {
                        // Only a true result counts: the right and error totals are recounted, the
                        // view moves to state 2, and the pager advances one page only when the
                        // answer was right, so a wrong answer stays visible with its wrong-book
                        // button.
                        if (aBoolean) {
                            getErrorRightNum();
                            viewProxy.changeState(2);
                            if (viewProxy.isRight()) {
                                mExamQuestionContainerViewProxy.setCurrentPosition(mExamQuestionContainerViewProxy.getCurrentPosition() + 1);
                            }
                            // Looks up the question at mPosition, which onPageSelected keeps in
                            // step with the pager.
                            ExamQuestionBean data = ListUtil.safeGetData(mQuestionBeanList, mPosition);
                            if (data == null) return;
                            setWrongQuestionButtonState(data.getIsWrong());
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
        getViewProxyMannger().addViewProxy(mVpQuestionContainer, mExamQuestionContainerViewProxy, mExamQuestionContainerViewProxy.getDefaultTag());
    }

    /**
     * 启动计时
     */
    private void startLiveTime(long totalTime) {
        // Creates the TimeModel only on the first call, so later calls just start it again. The
        // activity is its listener for time text, completion and remaining time.
        if (mTimeModel == null) {

            mTimeModel = new TimeModel();
            mTimeModel.setTotalUseTime(-1L);
            mTimeModel.setStartTime(totalTime);
            mTimeModel.setState(0);
            mTimeModel.setParserMode(TimeModel.MODE_HOUR_MINUTE_SECOND);
            mTimeModel.addTimeListner(this);
        }
        mTimeModel.start();
    }

    /**
     * 获取错误与正确数量
     */
    private void getErrorRightNum() {
        // Counts over the whole list; a null isRight means unanswered and is skipped. Example:
        // [true, null, false, true] gives right 2 and error 1.
        int right = 0;
        int error = 0;
        for (ExamQuestionBean examQuestionBean : mQuestionBeanList) {
            Boolean result = examQuestionBean.getIsRight();
            if (result == null) {
                continue;
            }
            if (result) {
                right++;
            } else {
                error++;
            }
        }
        if (mTvRightCount != null) {
            mTvRightCount.setText(String.valueOf(right));
        }
        if (mTvErrorCount != null) {
            mTvErrorCount.setText(String.valueOf(error));
        }
    }

    /**
     * Both branches store the parsed list, give it to the container and write the counter as "/N"
     * with the current number "1"; for 12 questions the counter shows "1" and "/12".
     */
    private void getQuestionList(String paperId, int type) {
        if (type == PRACTICE_COLLECTION) {
            ExamAPI.getFavList(1, paperId).compose(bindToLifecycle()).subscribe(new DefaultObserver<List<JSONObject>>() {
                @Override
                public void onNext(List<JSONObject> jsonObjects) {
                    mQuestionBeanList = ExamHelper.parseExamList(jsonObjects);
                    // Every item came from the favorites list, so each is marked favorite;
                    // judgeCollect then offers removal first.
                    for (ExamQuestionBean examQuestionBean : mQuestionBeanList) {
                        examQuestionBean.setIsfav(1);
                    }
                    mTvTotalNum.setText("/" + ListUtil.size(mQuestionBeanList));
                    if (mTvCurrentNum != null) {
                        mTvCurrentNum.setText(String.valueOf(1));
                    }
                    if (mExamQuestionContainerViewProxy != null) {
                        mExamQuestionContainerViewProxy.setData(mQuestionBeanList);
                    }

                    // Favorites always reopen at the first question.
                    setCurrentNum(0);
                    //开始答题计时
                    mStartTime = System.currentTimeMillis();
                }

            });
        } else {
            WrongQuestionAPI.getHomeworkList(1, paperId,0,0).compose(bindToLifecycle())
                    .subscribe(new DefaultObserver<List<JSONObject>>() {
                        @Override
                        public void onNext(List<JSONObject> jsonObjects) {
                            //覆盖缓存的答案
                            for (JSONObject jsonObject : jsonObjects) {
                                // Clears the saved answer in each item's rs_user before parsing,
                                // so earlier answers are not shown again.
                                JSONObject rs_user = jsonObject.getJSONObject("rs_user");
                                rs_user.put("rs", "");
                                jsonObject.put("rs_user", rs_user);
                            }
                            mQuestionBeanList = ExamHelper.parseExamList(jsonObjects);
                            for (ExamQuestionBean examQuestionBean : mQuestionBeanList) {
                                // Puts every wrong-book question into state 4 and empties its user
                                // answer again on the parsed bean.
                                examQuestionBean.setExamState(4);
                                examQuestionBean.getUserAnswer().setRs("");
                            }
                            if (mExamQuestionContainerViewProxy != null) {
                                mExamQuestionContainerViewProxy.setData(mQuestionBeanList);
                            }
                            // Unlike the favorites branch, this does not call setCurrentNum(0); it
                            // redraws the buttons for the item at the existing mPosition.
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
        // The guide mask is shown only when MaskHelper's first-time check passes.
        if (MaskHelper.checkIsFirstMask()) {
            MaskHelper.startMask(PracticeCollectionActivity.this, mContainer);
        }

    }

    @OnClick(R2.id.btn_question_num)
    public void openQuestionWindow() {
        // Opens a bottom dialog with a number grid over the current list. Picking a number moves
        // the pager, and commit passes true, which skips the confirm dialog.
        ExamQuestionNumViewProxy examQuestionNumViewProxy = new ExamQuestionNumViewProxy();
        BrushTQuestionNumAdapter commonQuestionNumAdapter = new BrushTQuestionNumAdapter(mQuestionBeanList);
        examQuestionNumViewProxy.setQuestionNumAdapter(commonQuestionNumAdapter);

        ContainerBottmoDialogRadiusFragment containerBottmoDialogRadiusFragment = new ContainerBottmoDialogRadiusFragment();
        containerBottmoDialogRadiusFragment.setViewProxy(examQuestionNumViewProxy, getViewProxyMannger());
        examQuestionNumViewProxy.setOnSelectListner(new ExamQuestionNumViewProxy.OnSelectListner() {
            @Override
            public void onSelect(int position) {
                setCurrentNum(position);
            }

            @Override
            public void onCommit() {
                commit(true);
            }
        });
        containerBottmoDialogRadiusFragment.show(PracticeCollectionActivity.this.getSupportFragmentManager());
    }

    @OnClick(R2.id.img_delete)
    public void wrongDelete() {
        // Does nothing when no question is at mPosition. After the user confirms, the entry is
        // removed by its id, and a true result reloads the whole list.
        ExamQuestionBean data = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (data == null) return;
        DialogUitl.showSimpleDialog(PracticeCollectionActivity.this, "是否确认删除", new DialogUitl.SimpleCallback() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                ExamAPI.delWrong(data.getId()).compose(bindToLifecycle()).subscribe(new DialogObserver<Boolean>(PracticeCollectionActivity.this) {
                    @Override
                    public void onNextTo(Boolean aBoolean) {
                        if (aBoolean) {
                            getQuestionList(mBrushId,mPracticeType);
                        }
                    }
                });
            }

        });
    }

    @OnClick(R2.id.img_collect)
    public void judgeCollect() {
        // A current favorite (1) sends type 2; any other value sends type 1. On success, isfav
        // becomes 1 only for type 1. Example: fav 1 → type 2 → isfav 0 and the default icon. The
        // question stays in the list.
        ExamQuestionBean data = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (data == null) return;
        int fav = data.getIsfav();
        int type = fav == 1 ? 2 : 1;
        ExamAPI.setFav(data.getTestId(), "0", data.getQid(), type).compose(bindToLifecycle()).subscribe(new DialogObserver<Boolean>(PracticeCollectionActivity.this) {

            @Override
            public void onNextTo(Boolean aBoolean) {
                if (aBoolean) {
                    int setType = 0;
                    if (type == 1) {
                        setType = 1;
                    }
                    data.setIsfav(setType);
                    getUIByCurrentPage();
                }
            }
        });
    }

    /**
     * Moves the pager; the counter and buttons are redrawn through onPageSelected.
     */
    private void setCurrentNum(int num) {
        if (mExamQuestionContainerViewProxy != null) {
            mExamQuestionContainerViewProxy.setCurrentPosition(num);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A null or empty list makes page events a no-op; otherwise position 0 shows "1".
        if (mQuestionBeanList == null || mQuestionBeanList.size() == 0) return;
        ExamQuestionBean data = mQuestionBeanList.get(position);

        mPosition = position;
        getUIByCurrentPage();
        if (mTvCurrentNum != null) {
            mTvCurrentNum.setText(String.valueOf(position + 1));
        }
        mCurrentNum = position;

    }

    /**
     * 根据当前题目刷新按钮状态
     */
    private void getUIByCurrentPage() {
        // Redraws the favorite icon and the wrong-book button from the question at mPosition.
        ExamQuestionBean data = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (data == null) return;
        setCollectButtonState(data.getIsfav());
        setWrongQuestionButtonState(data.getIsWrong());
    }

    /**
     * 收藏按钮状态
     *
     * @param collectState
     */
    private void setCollectButtonState(int collectState) {
        // Only 1 shows the selected icon; any other value shows the default icon.
        if (collectState == 1) {
            mBtnCollect.setImageDrawable(ResourceUtil.getDrawable(R.drawable.icon_exam_collect_select, true));
        } else {
            mBtnCollect.setImageDrawable(ResourceUtil.getDrawable(R.drawable.icon_exam_collect_default, true));

        }
    }

    @OnClick(R2.id.btn_add_wrong)
    public void judgeAddWrong() {
        // The last argument is true when the question is not yet in the book (code 0), and false
        // to take it out. On success the local code flips between 0 and 1. Example: 0 → add → 1,
        // label "已存入错题本".
        ExamQuestionBean data = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (data == null) return;
        int wrongCode = data.getIsWrong();
        String result = ExamHelper.createAddWrongAnswer(data);

        ExamAPI.addWrongBook(1, "0", data.getId(), result, wrongCode == 0).compose(bindToLifecycle()).subscribe(new DialogObserver<Boolean>(PracticeCollectionActivity.this) {

            @Override
            public void onNextTo(Boolean aBoolean) {
                if (!aBoolean) return;
                int newWrongCode = data.getIsWrong();
                if (newWrongCode == 1) {
                    newWrongCode = 0;
                } else {
                    newWrongCode = 1;
                }
                data.setIsWrong(newWrongCode);
                setWrongQuestionButtonState(newWrongCode);

            }
        });
    }

    /**
     * 更新错题按钮状态
     *
     * @param wrongCode 错题code
     *                  0-未加入
     *                  1-已加入
     */
    private void setWrongQuestionButtonState(int wrongCode) {
        ExamQuestionBean data = ListUtil.safeGetData(mQuestionBeanList, mPosition);
        if (data == null) return;
        // The button is shown only for a question in state 2 that was answered wrongly. INVISIBLE
        // keeps its layout space. A code other than 0 or 1 leaves visibility unchanged.
        if (data.getExamState() == 2 && !data.isRight()) {
            if (wrongCode == 0) {
                mBtnAddWrong.setText("存入错题本");
                ViewUtil.setVisibility(mBtnAddWrong, View.VISIBLE);
            } else if (wrongCode == 1) {
                mBtnAddWrong.setText("已存入错题本");
                ViewUtil.setVisibility(mBtnAddWrong, View.VISIBLE);
            }
        } else {
            ViewUtil.setVisibility(mBtnAddWrong, View.INVISIBLE);
        }
    }


    @Override
    public void time(String time) {
        mTvTime.setText(time);
    }

    @Override
    public void compelete() {
        handPager();
    }

    private void handPager() {

    }

    @Override
    public void remainTime(long time) {
        timeLong = time;
    }

    /**
     * true goes straight to handPager; false first asks the user to confirm finishing early.
     */
    private void commit(boolean outTime) {
        if (outTime) {
            handPager();
            return;
        }
        DialogUitl.showSimpleDialog(PracticeCollectionActivity.this, "练习还未结束，确定要提前交卷吗？", new DialogUitl.SimpleCallback() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                handPager();
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Stops the timer, if one was created, when the screen is destroyed.
        super.onDestroy();
        if (mTimeModel != null) {
            mTimeModel.dispose();
        }
    }

    private void backPressed() {
        // Open view proxies such as the number dialog consume back first. Otherwise the time is
        // uploaded, and the screen closes only when the server answers true. The request is bound
        // until destroy.
        if (mViewProxyMannger != null) {
            if (mViewProxyMannger.onBackPressed()) {
                return;
            }
        }

        PracticeAPI.upTime(mBrushId, timeLong).compose(bindUntilOnDestoryEvent()).subscribe(new DialogObserver<Boolean>(PracticeCollectionActivity.this) {
            @Override
            public void onNextTo(Boolean aBoolean) {
                if (aBoolean) {
                    PracticeCollectionActivity.super.onBackPressed();
                }
            }
        });
    }
}
