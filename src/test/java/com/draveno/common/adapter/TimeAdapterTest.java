/*
 * Tests TimeAdapter with a two-row list: one row ends in 1 second and the other in 100. Groups
 * records each index handed to notifyTimeOver and removes that item. Its parser prefixes the time
 * with a label and uses the Chinese hours-minutes-seconds form, so the test can check exact texts
 * after idling the looper.
 */
package com.draveno.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.common.utils.Parser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Rows count down each second, and an item whose time is up is handed over (here: removed).
 */
@RunWith(RobolectricTestRunner.class)
public class TimeAdapterTest {

    /**
     * A minimal bean whose only data is its remaining time.
     */
    static class Group implements TimeAdapter.ITimeBean {
        final long mTime;

        Group(long time) {
            mTime = time;
        }

        @Override
        public long getTime() {
            return mTime;
        }
    }

    static class Groups extends TimeAdapter<Group> {
        /**
         * Indices passed to notifyTimeOver, in call order.
         */
        final List<Integer> mOver = new ArrayList<>();

        Groups(List<Group> data) {
            super(data);
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void notifyTimeOver(Iterator<Group> iterator, Integer removeIndex) {
            // Removes the item through the iterator the adapter supplies, then redraws, so the
            // list shrinks.
            mOver.add(removeIndex);
            iterator.remove();
            notifyDataSetChanged();
        }

        @Override
        protected Parser getTimeParser() {
            Parser parser = new Parser();
            parser.setBeforeString("剩余:");
            parser.setModel(Parser.MODEL_CHINESE);
            return parser;
        }

        @Override
        public int getTimeViewId() {
            return android.R.id.text1;
        }
    }

    @Test
    public void countsDownAndHandsOverItemsOutOfTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Group ending = new Group(1);
        Group open = new Group(100);
        Groups adapter = new Groups(new ArrayList<>(Arrays.asList(ending, open)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 holds the 100-second item, checked before any tick: 100 s is 0 hours, 1 minute and
        // 40 seconds.
        assertEquals("剩余:00小时01分40秒", ((TextView) list.getChildAt(1)).getText().toString());

        // Two seconds of looper time pass, so the 1-second item runs out and is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only index 0 was handed over, and only once.
        assertEquals(Arrays.asList(0), adapter.mOver);
        assertEquals(Arrays.asList(open), adapter.getData());
        // The 100-second row has moved to position 0 and lost 2 seconds: 98 s is 1 minute and 38
        // seconds.
        assertEquals("剩余:00小时01分38秒", ((TextView) list.getChildAt(0)).getText().toString());
    }
}
