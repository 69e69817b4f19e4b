package com.draveno.inside.view;

import android.widget.TextView;

import com.draveno.common.business.TimeModel;
import com.draveno.common.proxy.RxViewProxy;

/**
 * A part of a course page fed by the page: setData hands it the data (shown when its view is
 * built), notifyDataChanged has it show new data, and it calls its NotifyListner when the page
 * should load its data again (e.g. a group buy or seckill has ended).
 */
public abstract class NotifyViewProxy<T> extends RxViewProxy {
    protected T mData;
    protected NotifyListner mNotifyListner;
    private TimeModel mTimeModel;

    public void setData(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    /** Shows the data set last; subclasses redraw here. */
    public void notifyDataChanged() {
    }

    public void setNotifyListner(NotifyListner notifyListner) {
        mNotifyListner = notifyListner;
    }

    /**
     * Counts the seconds down in textView (before, then HH:mm:ss) and tells the NotifyListner when
     * they are up. A countdown started before stops; so does this one when the part is destroyed.
     */
    protected void startCountDown(final TextView textView, String before, long seconds) {
        stopCountDown();
        mTimeModel = new TimeModel()
                .setState(1)
                .setTotalUseTime(seconds + 1)
                .setParserMode(TimeModel.MODE_HOUR_MINUTE_SECOND)
                .setBeforeString(before);
        mTimeModel.addTimeListner(new TimeModel.TimeListner() {
            @Override
            public void time(String str) {
                textView.setText(str);
            }

            @Override
            public void remainTime(long remainTime) {
            }

            @Override
            public void compelete() {
                if (mNotifyListner != null) {
                    mNotifyListner.notifyData();
                }
            }
        });
        mTimeModel.start();
    }

    protected void stopCountDown() {
        if (mTimeModel != null) {
            mTimeModel.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCountDown();
    }

    public interface NotifyListner {
        void notifyData();
    }
}
