/*
 * Same bottom dialog, with the container background swapped for a drawable rounded along the top.
 */
package com.draveno.detail.live.view.dialog;

import com.draveno.detail.R;

/**
 * 上边为圆角的底部对话框
 */
public class ContainerBottmoDialogRadiusFragment extends ContainerBottmoDialogFragment {

    @Override
    protected int getContainerBackground() {
        return R.drawable.bg_dialog_radius_top;
    }
}
