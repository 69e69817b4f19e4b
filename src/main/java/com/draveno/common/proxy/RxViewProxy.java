/*
 * Feeds the proxy's lifecycle into a BehaviorSubject and builds transformers that end an
 * Observable when a later event arrives. bind picks that end event from the latest event at the
 * moment it is called, so the same call made at different times ends streams at different events.
 */
package com.draveno.common.proxy;

import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A view proxy whose requests end with its lifecycle.
 */
public abstract class RxViewProxy extends BaseViewProxy {
    public static final int CREATE = 0, START = 1, RESUME = 2, PAUSE = 3, STOP = 4, DESTROY = 5;
    /**
     * Holds the latest event and replays it to each new subscriber, which bind relies on through
     * getValue and the filtered stream.
     */
    private final BehaviorSubject<Integer> mLifecycle = BehaviorSubject.create();

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        // Sent after the ButterKnife binding. An override of initView that skips super leaves the
        // subject empty, and bind then ends streams at DESTROY.
        mLifecycle.onNext(CREATE);
    }

    /** Ends the stream at the event that closes the current one: a start at stop, a resume at pause... */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return bind(mLifecycle, false);
    }

    public <T> ObservableTransformer<T, T> bindUntilOnDestoryEvent() {
        return bind(mLifecycle, true);
    }

    /** Shared with BaseActivity. */
    public static <T> ObservableTransformer<T, T> bind(final BehaviorSubject<Integer> lifecycle, boolean untilDestroy) {
        Integer last = lifecycle.getValue();
        final int end;
        // Example: bound after onResume, last is RESUME, so the stream ends at the next PAUSE;
        // bound after onStop, last is STOP and it runs until DESTROY.
        if (untilDestroy || last == null || last == CREATE || last == STOP) {
            end = DESTROY;
        } else if (last == START || last == PAUSE) {
            end = STOP;
        } else if (last == RESUME) {
            end = PAUSE;
        } else {
            // After DESTROY this end event is replayed at once, so a stream bound then ends as
            // soon as it is subscribed.
            end = DESTROY;
        }
        final Observable<Integer> ends = lifecycle.filter(new Predicate<Integer>() {
            @Override
            public boolean test(Integer event) {
                return event == end;
            }
        });
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.takeUntil(ends);
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycle.onNext(START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycle.onNext(RESUME);
    }

    @Override
    public void onPause() {
        // Sent before the children are told, so streams bound here end first.
        mLifecycle.onNext(PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycle.onNext(STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mLifecycle.onNext(DESTROY);
        super.onDestroy();
    }
}
