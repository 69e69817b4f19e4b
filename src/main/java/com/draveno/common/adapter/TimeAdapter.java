package com.draveno.common.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.utils.Parser;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A list whose rows count down. Each item tells the seconds it had left when it was loaded; while
 * the list is shown, every second the rows' time views (getTimeViewId) show the time left, written
 * by getTimeParser, and each item whose time is up goes to notifyTimeOver.
 */
public abstract class TimeAdapter<T extends TimeAdapter.ITimeBean> extends BaseRecyclerAdapter<T, BaseReclyViewHolder> {
    private final Map<T, Long> mDeadlines = new IdentityHashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
            mHandler.postDelayed(this, 1000);
        }
    };
    private Parser mParser;
    private RecyclerView mRecyclerView;

    public TimeAdapter(List<T> data) {
        super(data);
        startClocks(mData);
    }

    @Override
    public void setNewData(List<T> data) {
        mDeadlines.clear();
        super.setNewData(data);
        startClocks(mData);
    }

    @Override
    public void addData(Collection<? extends T> newData) {
        startClocks(newData);
        super.addData(newData);
    }

    /** Writes the time left into the row's time view. */
    @Override
    protected void convert(BaseReclyViewHolder holder, T item) {
        holder.setText(getTimeViewId(), timeText(item));
    }

    /**
     * The item at data index removeIndex, that iterator has just returned, is out of time. Remove it
     * through the iterator, not the list.
     */
    protected abstract void notifyTimeOver(Iterator<T> iterator, Integer removeIndex);

    /** How the time left is written; the time handed to it is in milliseconds. */
    protected Parser getTimeParser() {
        return new Parser();
    }

    public abstract int getTimeViewId();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, 1000);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mHandler.removeCallbacks(mTick);
        mRecyclerView = null;
    }

    /** Stops the countdown, e.g. when the screen closes. */
    public void clear() {
        mHandler.removeCallbacks(mTick);
        mRecyclerView = null;
    }

    private void startClocks(Collection<? extends T> items) {
        long now = SystemClock.elapsedRealtime();
        for (T item : items) {
            mDeadlines.put(item, now + item.getTime() * 1000);
        }
    }

    private long timeLeft(T item) {
        Long deadline = mDeadlines.get(item);
        return deadline == null ? item.getTime() * 1000 : deadline - SystemClock.elapsedRealtime();
    }

    private String timeText(T item) {
        if (mParser == null) {
            mParser = getTimeParser();
        }
        // Whole seconds, rounded up: a row shows 0 only once its time is up.
        long left = Math.max(0, timeLeft(item));
        return mParser.parse((left + 999) / 1000 * 1000);
    }

    private void tick() {
        Iterator<T> iterator = mData.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            T item = iterator.next();
            if (timeLeft(item) <= 0) {
                notifyTimeOver(iterator, index);
            }
            index++;
        }
        if (mRecyclerView == null) {
            return;
        }
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            int position = mRecyclerView.getChildAdapterPosition(child) - getHeaderLayoutCount();
            T item = getItem(position);
            TextView timeView = child.findViewById(getTimeViewId());
            if (item != null && timeView != null) {
                timeView.setText(timeText(item));
            }
        }
    }

    /**
     * An item that counts down.
     */
    public interface ITimeBean {
        /** Seconds left when the item was loaded. */
        long getTime();
    }
}
