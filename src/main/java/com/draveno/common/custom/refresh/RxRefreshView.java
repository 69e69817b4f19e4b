package com.draveno.common.custom.refresh;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.R;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A paged list under a pull-to-refresh layout (view_refresh_default). initData and a pull down
 * load page 1 into the adapter in place of its rows; a pull up loads the next page and appends
 * it. Pages come from the DataListner. A page with fewer rows than setItemCount (default 1, so
 * only an empty page) is the last one. An empty first page shows the no-data tip instead of the
 * list; a first page that fails while no rows are shown shows a tip that retries on a tap.
 */
public class RxRefreshView<T> extends FrameLayout {
    private final WYRefreshView mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final ViewStub mNoDataStub;
    private final ViewStub mLoadFailedStub;
    private View mNoDataView;
    private View mLoadFailedView;
    private BaseQuickAdapter mAdapter;
    private DataListner<T> mDataListner;
    private String mNoDataTip;
    private int mNoDataIcon;
    private int mLoadFailedIcon;
    private String mLoadFailedTip;
    private int mItemCount = 1;
    /** The last page shown. */
    private int mPage;
    private Disposable mDisposable;

    public RxRefreshView(Context context) {
        this(context, null);
    }

    public RxRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_refresh_default, this, true);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mNoDataStub = findViewById(R.id.empty_no_data);
        mLoadFailedStub = findViewById(R.id.empty_load_failed);
        mNoDataTip = context.getString(R.string.refresh_no_data);
        mRefreshLayout.setOnRefreshListener(layout -> loadPage(1));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadPage(mPage + 1));
    }

    public void setReclyViewSetting(ReclyViewSetting setting) {
        setting.settingRecyclerView(mRecyclerView);
    }

    /** The adapter whose rows the pages fill; a vertical list unless a setting or the caller set another layout. */
    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        mRecyclerView.setAdapter(adapter);
    }

    public void setDataListner(DataListner<T> dataListner) {
        mDataListner = dataListner;
    }

    /** Loads page 1. */
    public void initData() {
        loadPage(1);
    }

    /** Same as initData. */
    public void startRefresh() {
        initData();
    }

    /** Pulls the header down, then loads page 1. */
    public void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }

    public void setLoadMoreEnable(boolean enable) {
        mRefreshLayout.setEnableLoadMore(enable);
    }

    /** A page with fewer rows than this is the last one. */
    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    public void setNoDataTip(String tip) {
        mNoDataTip = tip;
        if (mNoDataView instanceof TextView) {
            ((TextView) mNoDataView).setText(tip);
        }
    }

    public void setNoDataTip(int tipRes) {
        setNoDataTip(getContext().getString(tipRes));
    }

    /**
     * Layout of the no-data view, in place of view_no_data_default; a TextView root shows the tip.
     * An image (mipmap or drawable) instead is shown above the tip. Set it before the first load.
     */
    public void setEmptyLayoutId(int layoutId) {
        if (mNoDataView == null) {
            if ("layout".equals(getResources().getResourceTypeName(layoutId))) {
                mNoDataStub.setLayoutResource(layoutId);
            } else {
                mNoDataIcon = layoutId;
            }
        }
    }

    /** The load-failed view shows this image above this tip (a tap still retries). */
    public void initErrorLayout(int iconRes, String tip) {
        mLoadFailedIcon = iconRes;
        mLoadFailedTip = tip;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** The "pull up to load more" footer, e.g. to change how it moves. */
    public ClassicsFooter getmFooter() {
        return findViewById(R.id.footer);
    }

    private void loadPage(final int page) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mDataListner == null) {
            finishLoading(page, false);
            return;
        }
        mDataListner.loadData(page).subscribe(new Observer<List<T>>() {
            private boolean mDelivered;

            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(List<T> list) {
                mDelivered = true;
                showPage(page, list);
            }

            @Override
            public void onError(Throwable e) {
                mDelivered = true;
                showError(page, e);
            }

            @Override
            public void onComplete() {
                // A request ended by a lifecycle brings no page; the header or footer still closes.
                if (!mDelivered) {
                    finishLoading(page, true);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void showPage(int page, List<T> list) {
        // Page 1 is the adapter's list itself, as callers that keep it find rows by adapter position.
        List<T> rows = list == null ? new ArrayList<T>() : list;
        mPage = page;
        if (mAdapter != null) {
            if (page == 1) {
                mAdapter.setNewData(rows);
            } else {
                mAdapter.addData(rows);
            }
        }
        finishLoading(page, true);
        mRefreshLayout.setNoMoreData(rows.size() < mItemCount);
        showState(page == 1 && rows.isEmpty() ? mNoDataStub : null);
        mDataListner.compelete(rows);
    }

    private void showError(int page, Throwable e) {
        finishLoading(page, false);
        if (mAdapter == null || mAdapter.getData().isEmpty()) {
            showState(mLoadFailedStub);
        }
        mDataListner.error(e);
    }

    private void finishLoading(int page, boolean success) {
        if (page == 1) {
            mRefreshLayout.finishRefresh(success);
        } else {
            mRefreshLayout.finishLoadMore(success);
        }
    }

    /** Shows the list (null), the no-data view or the load-failed view. */
    private void showState(ViewStub state) {
        if (state == mNoDataStub && mNoDataView == null) {
            mNoDataView = mNoDataStub.inflate();
            setNoDataTip(mNoDataTip);
            if (mNoDataIcon != 0 && mNoDataView instanceof TextView) {
                ((TextView) mNoDataView).setCompoundDrawablesWithIntrinsicBounds(0, mNoDataIcon, 0, 0);
            }
        } else if (state == mLoadFailedStub && mLoadFailedView == null) {
            mLoadFailedView = mLoadFailedStub.inflate();
            TextView failed = (TextView) mLoadFailedView;
            if (mLoadFailedTip != null) {
                failed.setText(mLoadFailedTip);
            } else {
                failed.setText(R.string.refresh_load_failed);
            }
            failed.setCompoundDrawablesWithIntrinsicBounds(0, mLoadFailedIcon, 0, 0);
            mLoadFailedView.setOnClickListener(v -> initData());
        }
        setVisible(mNoDataView, state == mNoDataStub);
        setVisible(mLoadFailedView, state == mLoadFailedStub);
        mRecyclerView.setVisibility(state == null ? VISIBLE : INVISIBLE);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * The source of the pages.
     */
    public interface DataListner<T> {
        /** Page pageNum (from 1) of the rows. */
        Observable<List<T>> loadData(int pageNum);

        /** A page arrived and is in the adapter. */
        void compelete(List<T> data);

        void error(Throwable e);
    }

    /**
     * How the list lays out its rows.
     */
    public static class ReclyViewSetting {
        private final RecyclerView.LayoutManager mLayoutManager;
        private final int mDividerHeight;
        private final boolean mWrapContent;

        private ReclyViewSetting(RecyclerView.LayoutManager layoutManager, int dividerHeight, boolean wrapContent) {
            mLayoutManager = layoutManager;
            mDividerHeight = dividerHeight;
            mWrapContent = wrapContent;
        }

        /** A vertical list. */
        public static ReclyViewSetting createLinearSetting(Context context) {
            return createLinearSetting(context, 0);
        }

        /** A vertical list with a line of dividerHeight px between rows (0: none). */
        public static ReclyViewSetting createLinearSetting(Context context, int dividerHeight) {
            return new ReclyViewSetting(new LinearLayoutManager(context), dividerHeight, false);
        }

        /** A vertical list as tall as its rows. */
        public static ReclyViewSetting createWrapContentLinearSetting(Context context) {
            return new ReclyViewSetting(new LinearLayoutManager(context), 0, true);
        }

        public static ReclyViewSetting createGridSetting(Context context, int spanCount) {
            return new ReclyViewSetting(new GridLayoutManager(context, spanCount), 0, false);
        }

        public void settingRecyclerView(RecyclerView recyclerView) {
            recyclerView.setLayoutManager(mLayoutManager);
            if (mDividerHeight > 0) {
                GradientDrawable line = new GradientDrawable();
                line.setColor(ContextCompat.getColor(recyclerView.getContext(), R.color.divider));
                line.setSize(0, mDividerHeight);
                DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
                decoration.setDrawable(line);
                recyclerView.addItemDecoration(decoration);
            }
            if (mWrapContent && recyclerView.getLayoutParams() != null) {
                recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                recyclerView.requestLayout();
            }
        }
    }
}
