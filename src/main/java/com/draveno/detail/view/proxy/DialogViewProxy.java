package com.draveno.detail.view.proxy;

import androidx.fragment.app.DialogFragment;

import com.draveno.common.proxy.RxViewProxy;

/**
 * A view proxy that may be shown in a dialog; the dialog that hosts it lets it close itself.
 */
public abstract class DialogViewProxy extends RxViewProxy {
    private DialogFragment mDialogFragment;
    protected Object mData;

    public void setDialogFragment(DialogFragment dialogFragment) {
        mDialogFragment = dialogFragment;
    }

    /** The data the page hands it (e.g. the project whose coupons it shows). */
    public void setData(Object data) {
        mData = data;
    }

    /** Closes the dialog that shows this proxy. */
    public void dismiss() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }
}
