package com.draveno.common.business;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A timer of whole seconds on the main thread. State 1 counts down from the total use time, state
 * 0 counts up from the start time (a total of -1 never ends). Each tick tells the listeners the
 * time as text (seconds, or "HH:mm:ss" in parser mode 5, between the before and after strings)
 * and as a number of seconds.
 */
public class TimeModel {
    public static final int MODE_SECOND = 0;
    public static final int MODE_HOUR_MINUTE_SECOND = 5;

    private long mTotalUseTime;
    private long mStartTime;
    private int mState;
    private int mParserMode = MODE_SECOND;
    private String mBeforeString = "";
    private String mAfterString = "";
    private final List<TimeListner> mListners = new ArrayList<>();
    private Disposable mDisposable;

    public TimeModel setTotalUseTime(long totalUseTime) {
        mTotalUseTime = totalUseTime;
        return this;
    }

    public TimeModel setStartTime(long startTime) {
        mStartTime = startTime;
        return this;
    }

    public TimeModel setState(int state) {
        mState = state;
        return this;
    }

    public TimeModel setParserMode(int parserMode) {
        mParserMode = parserMode;
        return this;
    }

    public TimeModel setBeforeString(String beforeString) {
        mBeforeString = beforeString;
        return this;
    }

    public TimeModel setAfterString(String afterString) {
        mAfterString = afterString;
        return this;
    }

    public void addTimeListner(TimeListner listner) {
        mListners.add(listner);
    }

    /** Starts from the beginning; a timer still running is stopped first. */
    public void start() {
        dispose();
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        onTick(tick);
                    }
                });
    }

    private void onTick(long tick) {
        long time = mState == 1 ? mTotalUseTime - tick - 1 : mStartTime + tick;
        String text = mBeforeString + format(time) + mAfterString;
        for (TimeListner listner : new ArrayList<>(mListners)) {
            listner.time(text);
            listner.remainTime(time);
        }
        boolean end = mState == 1 ? time <= 0 : mTotalUseTime >= 0 && time >= mTotalUseTime;
        if (end) {
            dispose();
            for (TimeListner listner : new ArrayList<>(mListners)) {
                listner.compelete();
            }
        }
    }

    private String format(long seconds) {
        if (mParserMode == MODE_HOUR_MINUTE_SECOND) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.valueOf(seconds);
    }

    public void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /** Stops the timer and forgets the listeners. */
    public void clear() {
        dispose();
        mListners.clear();
    }

    public interface TimeListner {
        void time(String str);

        void remainTime(long remainTime);

        void compelete();
    }
}
