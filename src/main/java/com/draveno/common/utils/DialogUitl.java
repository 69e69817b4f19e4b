/*
 * Builds two kinds of platform dialog: a loading dialog holding only a spinner, and a confirm
 * dialog made by Builder from an AlertDialog. Builder keeps each option null until it is set, and
 * build falls back to the system OK and Cancel labels and the theme colours for those left null.
 * The confirm callback receives the dialog and its content text.
 */
package com.draveno.common.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ProgressBar;

/**
 * The app's dialogs: a loading dialog and a confirm dialog.
 */
public class DialogUitl {

    public static Dialog loadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // The back key can't close it, so the caller must dismiss it, as DialogObserver does.
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showSimpleDialog(Context context, String content, SimpleCallback callback) {
        new Builder(context).setContent(content).setClickCallback(callback).build().show();
    }

    public interface SimpleCallback {
        void onConfirmClick(Dialog dialog, String content);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mContent;
        private String mConfrimString;
        private String mCancelString;
        /**
         * Boxed so that null means keeping the theme's button colour rather than some default int.
         */
        private Integer mConfirmColor;
        private Integer mCancelColor;
        private boolean mCancelable = true;
        private SimpleCallback mClickCallback;

        public Builder(Context context) {
            mContext = context;
        }

        /** "@GONE" leaves the dialog without a title. */
        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setConfrimString(String confrimString) {
            mConfrimString = confrimString;
            return this;
        }

        public Builder setCancelString(String cancelString) {
            mCancelString = cancelString;
            return this;
        }

        public Builder setConfirmColor(int color) {
            mConfirmColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            mCancelColor = color;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setClickCallback(SimpleCallback clickCallback) {
            mClickCallback = clickCallback;
            return this;
        }

        public Dialog build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setMessage(mContent)
                    .setCancelable(mCancelable)
                    .setNegativeButton(mCancelString != null ? mCancelString : mContext.getString(android.R.string.cancel), null)
                    .setPositiveButton(mConfrimString != null ? mConfrimString : mContext.getString(android.R.string.ok), null);
            // A title that was never set is left out as well.
            if (mTitle != null && !"@GONE".equals(mTitle)) {
                builder.setTitle(mTitle);
            }
            final AlertDialog dialog = builder.create();
            // AlertDialog.getButton gives the buttons only once the dialog is shown, so the
            // colours and the confirm listener are applied here.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (mConfirmColor != null) confirm.setTextColor(mConfirmColor);
                    if (mCancelColor != null) cancel.setTextColor(mCancelColor);
                    // Replacing the button's listener drops AlertDialog's own dismissal, hence the
                    // explicit dismiss. It runs before the callback, which gets the dialog already
                    // closed and the text given to setContent.
                    confirm.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (mClickCallback != null) mClickCallback.onConfirmClick(dialog, mContent);
                    });
                }
            });
            return dialog;
        }
    }
}
