package com.draveno.inside.view;

import com.draveno.common.proxy.RxViewProxy;

/**
 * A part of a course page fed by the page: setData hands it the data (shown when its view is
 * built), notifyDataChanged has it show new data, and it calls its NotifyListner when the page
 * should load its data again (e.g. a group buy or seckill has ended).
 */
public abstract class NotifyViewProxy<T> extends RxViewProxy {
    protected T mData;
    protected NotifyListner mNotifyListner;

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

    public interface NotifyListner {
        void notifyData();
    }
}
