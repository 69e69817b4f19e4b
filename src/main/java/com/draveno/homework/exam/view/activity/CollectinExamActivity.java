/*
 * Lists the titles of the user's favourite questions on a single page. The refresh view asks
 * loadData for data, which fetches from ExamAPI.getFavList, parses each JSON item with
 * ExamHelper.parseExamList and applies the activity's destroy-bound transformer. Each row shows
 * only the question title.
 */
package com.draveno.homework.exam.view.activity;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.homework.R;
import com.draveno.homework.exam.api.ExamAPI;
import com.draveno.homework.exam.bean.ExamQuestionBean;
import com.draveno.homework.exam.business.ExamHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 收藏的题目：ExamAPI.getFavList 的题目（一页取完），列出题干
 */
public class CollectinExamActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_list;
    }

    /**
     * Returning false skips ButterKnife binding, so views are looked up with findViewById in init
     * instead.
     */
    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    public void init() {
        setTabTitle("收藏的题目");
        RxRefreshView<ExamQuestionBean> refreshView = findViewById(R.id.refreshView);
        refreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(this));
        // Load-more is off because the favourites arrive as one list; the page number passed to
        // loadData is not used.
        refreshView.setLoadMoreEnable(false);
        refreshView.setNoDataTip("还没有收藏题目");
        refreshView.setAdapter(new BaseRecyclerAdapter<ExamQuestionBean, BaseReclyViewHolder>(null) {
            @Override
            public int getLayoutId() {
                return R.layout.item_recly_single_textview;
            }

            @Override
            protected void convert(BaseReclyViewHolder helper, ExamQuestionBean item) {
                helper.setText(R.id.textView, item.getTitle());
            }
        });
        refreshView.setDataListner(new RxRefreshView.DataListner<ExamQuestionBean>() {
            @Override
            public Observable<List<ExamQuestionBean>> loadData(int pageNum) {
                return ExamAPI.getFavList()
                        .map(new Function<List<JSONObject>, List<ExamQuestionBean>>() {
                            @Override
                            public List<ExamQuestionBean> apply(List<JSONObject> list) {
                                // Parsing also grades any stored user answers, although this list
                                // shows only titles.
                                return ExamHelper.parseExamList(list);
                            }
                        })
                        .compose(CollectinExamActivity.this.<List<ExamQuestionBean>>bindUntilOnDestoryEvent());
            }

            @Override
            public void compelete(List<ExamQuestionBean> data) {
            }

            @Override
            public void error(Throwable e) {
            }
        });
        // Called last, after the adapter and the data listener are in place.
        refreshView.initData();
    }
}
