/*
 * Same dialog as the bottom one, but the window is pinned to the top of the screen.
 */
package com.draveno.detail.live.view.dialog;

import android.view.Gravity;

/**
 * 从顶部出现、装着一个视图代理的对话框
 */
public class ContainerTopDialogFragment extends ContainerBottmoDialogFragment {

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }
}
