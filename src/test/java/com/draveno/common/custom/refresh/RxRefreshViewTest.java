/*
 * Runs a paged list view inside a Robolectric activity with a page loader backed by an in-memory
 * map. The loader records each page number it is asked for, so tests can check the order of loads,
 * including repeats. A page missing from the map makes the loader emit an error, so a test sets up
 * a failure just by leaving page 1 unset. Pull-up loads are started on the inner refresh layout
 * and finished by advancing the main looper clock. The assertions right after initData rely on the
 * page arriving without advancing the clock.
 */
package com.draveno.common.custom.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draveno.common.R;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The paged list: page 1 on initData, the next page appended on a pull up, the last page ends
 * loading, an empty first page shows the no-data tip, a failed one a tip that retries.
 */
@RunWith(RobolectricTestRunner.class)
public class RxRefreshViewTest {
    /**
     * Pages the loader serves, keyed by page number; each test fills it before calling initData.
     */
    private final Map<Integer, List<String>> mPages = new HashMap<>();
    /**
     * Every page number the loader was asked for, in call order; a retry of the same page appears
     * twice.
     */
    private final List<Integer> mAsked = new ArrayList<>();
    private RxRefreshView<String> mView;
    private Rows mAdapter;

    /**
     * Binds each string into the platform's single-text row layout, so loaded pages can be read
     * back through getData().
     */
    static class Rows extends BaseRecyclerAdapter<String, BaseReclyViewHolder> {
        Rows() {
            super(null);
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void convert(BaseReclyViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mView = new RxRefreshView<>(activity);
        activity.setContentView(mView);
        mAdapter = new Rows();
        mView.setAdapter(mAdapter);
        mView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(activity));
        mView.setNoDataTip("暂无明细");
        mView.setDataListner(new RxRefreshView.DataListner<String>() {
            @Override
            public Observable<List<String>> loadData(int pageNum) {
                mAsked.add(pageNum);
                List<String> page = mPages.get(pageNum);
                // Arrays.asList lists are fixed-size, so a copy is handed out and whatever the
                // view does with it leaves the map's pages as set.
                return page == null ? Observable.<List<String>>error(new Exception("down")) : Observable.<List<String>>just(new ArrayList<>(page));
            }

            @Override
            public void compelete(List<String> data) {
            }

            @Override
            public void error(Throwable e) {
            }
        });
    }

    /**
     * Finds the refresh layout inside the view by id; pull-up and load-more checks act on it
     * directly.
     */
    private WYRefreshView refreshLayout() {
        return mView.findViewById(R.id.refreshLayout);
    }

    /**
     * autoLoadMore starts a load-more, and idling two seconds of virtual time on the main looper
     * lets the posted and delayed work behind it run before the assertions.
     */
    private void pullUp() {
        refreshLayout().autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void loadsPageOneThenAppendsTheNextPagesUntilAShortOne() {
        mPages.put(1, Arrays.asList("a", "b"));
        mPages.put(2, Arrays.asList("c", "d"));
        mPages.put(3, Arrays.asList("e"));
        // With an item count of 2, a page of two items keeps loading open, while the one-item page
        // 3 is short and ends it.
        mView.setItemCount(2);
        mView.initData();
        assertEquals(Arrays.asList("a", "b"), mAdapter.getData());
        pullUp();
        assertEquals(Arrays.asList("a", "b", "c", "d"), mAdapter.getData());
        pullUp();
        // The third pull-up asks for nothing, because the short page 3 ended loading; the asked
        // list stays [1, 2, 3].
        pullUp();
        assertEquals(Arrays.asList(1, 2, 3), mAsked);
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), mAdapter.getData());
        assertEquals(View.VISIBLE, mView.getRecyclerView().getVisibility());

        // A second initData starts again from page 1 and replaces the list instead of appending to
        // it.
        mView.initData();
        assertEquals(Arrays.asList("a", "b"), mAdapter.getData());
    }

    @Test
    public void anEmptyFirstPageShowsTheNoDataTip() {
        mPages.put(1, new ArrayList<>());
        mView.initData();
        TextView tip = mView.findViewById(R.id.empty_no_data);
        assertEquals("暂无明细", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());
        // The empty first page leaves the list INVISIBLE rather than GONE, and load-more is
        // refused, so autoLoadMore returns false.
        assertEquals(View.INVISIBLE, mView.getRecyclerView().getVisibility());
        assertFalse(refreshLayout().autoLoadMore());
    }

    @Test
    public void aFailedFirstPageShowsATipThatRetries() {
        // Page 1 is not in the map yet, so this first load errors and the failure tip appears.
        mView.initData();
        TextView tip = mView.findViewById(R.id.empty_load_failed);
        assertEquals(View.VISIBLE, tip.getVisibility());
        mPages.put(1, Arrays.asList("a"));
        // The click asks for page 1 again, which now exists; the tip then goes GONE and the list
        // shows.
        tip.performClick();
        assertEquals(Arrays.asList(1, 1), mAsked);
        assertEquals(Arrays.asList("a"), mAdapter.getData());
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(View.VISIBLE, mView.getRecyclerView().getVisibility());
    }
}
