package com.draveno.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.draveno.common.proxy.RxViewProxy;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's dialogs: a dialog of the subclass's style holding its layout (mRootView),
 * cancelable as canCancel says, its window set by setWindowAttributes; init() runs once the
 * fragment's activity is created. Requests composed with bindToLifecycle end with the dialog.
 */
public abstract class AbsDialogFragment extends DialogFragment {
    protected Context mContext;
    protected View mRootView;
    private final BehaviorSubject<Integer> mLifecycle = BehaviorSubject.create();

    protected abstract int getLayoutId();

    protected abstract int getDialogStyle();

    protected abstract boolean canCancel();

    protected abstract void setWindowAttributes(Window window);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        // The fragment's flag is the one DialogFragment hands to its dialog.
        setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        setWindowAttributes(dialog.getWindow());
        mLifecycle.onNext(RxViewProxy.CREATE);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /** Sets up the views; subclasses that override it call super. */
    public void init() {
    }

    /** Shows the dialog under its class's simple name as tag. */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return RxViewProxy.bind(mLifecycle, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycle.onNext(RxViewProxy.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycle.onNext(RxViewProxy.RESUME);
    }

    @Override
    public void onPause() {
        mLifecycle.onNext(RxViewProxy.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycle.onNext(RxViewProxy.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mLifecycle.onNext(RxViewProxy.DESTROY);
        super.onDestroy();
    }
}
