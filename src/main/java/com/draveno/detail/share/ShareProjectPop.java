/*
 * Bottom pop-up for sharing a course, built on the base bottom pop-up, which also supplies its
 * layout id and acts as a click listener.
 */
package com.draveno.detail.share;

import android.content.Context;
import android.view.View;

import com.draveno.inside.pop.BaseBottomPopView;

/**
 * 课程分享
 */
public class ShareProjectPop extends BaseBottomPopView implements View.OnClickListener {

    public ShareProjectPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return super.getImplLayoutId();
    }

    @Override
    public void onClick(View v) {

    }
}
