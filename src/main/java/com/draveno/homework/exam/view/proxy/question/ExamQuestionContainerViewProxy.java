/*
 * Holds the question pages in a horizontal RecyclerView with a PagerSnapHelper, so each swipe
 * settles on one question. mCurrentPosition is the single record of the shown page: selectPage
 * updates it and notifies the listener, and it is reached from the scroll-idle check, setData,
 * setCurrentPosition and the adapter's first-bind hook. Data and the answer listener given before
 * initView are stored and applied once the view is built.
 */
package com.draveno.homework.exam.view.proxy.question;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.utils.ListUtil;
import com.draveno.homework.R;
import com.draveno.homework.exam.adapter.ExamQuestionContainerAdapter;
import com.draveno.homework.exam.bean.ExamQuestionBean;

import java.util.List;

/**
 * 试题的翻页容器：一页一道题，左右滑动或 setCurrentPosition 翻页，翻到的页由 OnPageSelectListner 告知。
 * 没有试题时显示空提示
 */
public class ExamQuestionContainerViewProxy extends RxViewProxy {
    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;
    private LinearLayoutManager mLayoutManager;
    private ExamQuestionContainerAdapter mAdapter;
    private ExamQuestionViewProxy.OnAnswerListner mOnAnswerListner;
    private OnPageSelectListner mOnPageSelectListner;
    private String mEmptyTip = "暂无试题";
    private List<ExamQuestionBean> mData;
    /**
     * Index of the page last passed to selectPage; reset to 0 whenever new data is set.
     */
    private int mCurrentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.view_exam_question_container;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mRecyclerView = findViewById(R.id.recyclerView);
        mTvEmpty = findViewById(R.id.tv_empty);
        mTvEmpty.setText(mEmptyTip);
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state is checked, so a swipe reports once after snapping rather
                // than during the drag; a scroll that lands back on the same page reports nothing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View snapView = snapHelper.findSnapView(mLayoutManager);
                if (snapView == null) {
                    return;
                }
                int position = mLayoutManager.getPosition(snapView);
                if (position != mCurrentPosition) {
                    selectPage(position);
                }
            }
        });
        // The adapter's onFirstConvert hook reports the current page again through selectPage.
        mAdapter = new ExamQuestionContainerAdapter(null, getViewProxyChildMannger()) {
            @Override
            public void onFirstConvert() {
                selectPage(mCurrentPosition);
            }
        };
        mAdapter.setOnAnswerListner(mOnAnswerListner);
        mRecyclerView.setAdapter(mAdapter);
        // Data handed over before the view existed is applied now, because setData only stored it
        // then.
        if (mData != null) {
            setData(mData);
        }
    }

    public void setEmptyTip(String emptyTip) {
        mEmptyTip = emptyTip;
        if (mTvEmpty != null) {
            mTvEmpty.setText(emptyTip);
        }
    }

    /**
     * 须在本代理加入页面之前设置
     */
    public void setOnAnswerListner(ExamQuestionViewProxy.OnAnswerListner onAnswerListner) {
        mOnAnswerListner = onAnswerListner;
        if (mAdapter != null) {
            mAdapter.setOnAnswerListner(onAnswerListner);
        }
    }

    public void setOnPageSelectListner(OnPageSelectListner onPageSelectListner) {
        mOnPageSelectListner = onPageSelectListner;
    }

    /**
     * 换一组试题，回到第一题
     */
    public void setData(List<ExamQuestionBean> data) {
        mData = data;
        if (mAdapter == null) {
            return;
        }
        mCurrentPosition = 0;
        mAdapter.setNewData(data);
        // When haveData is false the list is hidden as INVISIBLE, so it keeps its layout space,
        // the empty tip is shown and no page is selected.
        boolean hasData = ListUtil.haveData(data);
        mTvEmpty.setVisibility(hasData ? View.GONE : View.VISIBLE);
        mRecyclerView.setVisibility(hasData ? View.VISIBLE : View.INVISIBLE);
        if (hasData) {
            // Scrolling to 0 and selecting 0 keeps the scroll position and mCurrentPosition in
            // step for the new list.
            mRecyclerView.scrollToPosition(0);
            selectPage(0);
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * 翻到某一题；超出范围时不动
     */
    public void setCurrentPosition(int position) {
        // Example with 10 questions: 10 or -1 is ignored, while 3 jumps there without animation
        // and reports page 3 at once.
        if (mAdapter == null || position < 0 || position >= mAdapter.getData().size()) {
            return;
        }
        mRecyclerView.scrollToPosition(position);
        selectPage(position);
    }

    private void selectPage(int position) {
        // This bound check also covers the scroll and first-bind paths; mAdapter is not checked
        // here, which holds because every caller runs only after initView has created it.
        if (position < 0 || position >= mAdapter.getData().size()) {
            return;
        }
        mCurrentPosition = position;
        if (mOnPageSelectListner != null) {
            mOnPageSelectListner.onPageSelected(position);
        }
    }

    public interface OnPageSelectListner {
        void onPageSelected(int position);
    }
}
