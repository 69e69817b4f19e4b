package com.draveno.inside.pop;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * A popup at the bottom of the screen. Subclasses give its layout (getImplLayoutId) and find
 * their views in init, which runs once, when the popup is first shown.
 */
public class BaseBottomPopView extends BottomPopupView {

    public BaseBottomPopView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        init();
    }

    protected void init() {
    }
}
