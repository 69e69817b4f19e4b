/** Stand-in for the XPopup library (not served): a popup laid over the activity's content with a dim background. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class BasePopupView extends FrameLayout {

    /** Options set by XPopup.Builder. */
    public static class PopupInfo {
        public boolean dismissOnBackPressed = true;
        public boolean dismissOnTouchOutside = true;
        public boolean destroyOnDismiss;
        public boolean hasStatusBarShadow;
        public PopupPosition popupPosition;
    }

    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusableInTouchMode(true);
        // The dim layer takes every touch that misses the content, so nothing below is touched.
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /** Layout of the popup's content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Places the content in the full-screen popup. */
    void placeContent(LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
    }

    /** Called once, on the first show, after the content is inflated. */
    protected void onCreate() {
    }

    /** Called after dismiss() (once the caller's code has run, as after XPopup's dismiss animation) when the builder set isDestroyOnDismiss(true). */
    protected void onDestroy() {
    }

    public void show() {
        if (showing) {
            return;
        }
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                LayoutParams lp = (LayoutParams) content.getLayoutParams();
                placeContent(lp);
                content.setClickable(true);
                addView(content, lp);
            }
            created = true;
            onCreate();
        }
        Activity activity = findActivity(getContext());
        ViewGroup parent = popupInfo.hasStatusBarShadow ? (ViewGroup) activity.getWindow().getDecorView()
                : activity.findViewById(android.R.id.content);
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        showing = false;
        if (popupInfo.destroyOnDismiss) {
            new Handler(Looper.getMainLooper()).post(this::onDestroy);
        }
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                throw new IllegalStateException("A popup needs an Activity context");
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
