/*
 * Hosts one view proxy in a dialog that spans the screen width and sits at the bottom. Callers
 * call setViewProxy, and setTransparent if wanted, before the dialog is set up. init then adds the
 * proxy to the container through the given manager, and onDestroy removes it through that same
 * manager. Subclasses change only the gravity and the container background.
 */
package com.draveno.detail.live.view.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.draveno.common.dialog.AbsDialogFragment;
import com.draveno.common.proxy.BaseProxyMannger;
import com.draveno.common.proxy.BaseViewProxy;
import com.draveno.detail.R;
import com.draveno.detail.view.proxy.DialogViewProxy;

/**
 * 从底部弹出、装着一个视图代理的对话框。代理由给定的管理者加入对话框，对话框关闭时移除
 */
public class ContainerBottmoDialogFragment extends AbsDialogFragment {
    private BaseViewProxy mViewProxy;
    private BaseProxyMannger mMannger;
    private boolean mTransparent;

    public void setViewProxy(BaseViewProxy viewProxy, BaseProxyMannger mannger) {
        mViewProxy = viewProxy;
        mMannger = mannger;
        // A DialogViewProxy is given this dialog so that its own dismiss can close it.
        if (viewProxy instanceof DialogViewProxy) {
            ((DialogViewProxy) viewProxy).setDialogFragment(this);
        }
    }

    /**
     * 背景不变暗
     */
    public void setTransparent(boolean transparent) {
        mTransparent = transparent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_container;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * 装代理的底板背景
     */
    protected int getContainerBackground() {
        return R.color.white;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width with content height, so the proxy's layout decides how tall the dialog is.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = getGravity();
        window.setAttributes(params);
        // mTransparent is read only when the window is configured, so setting it after that has no
        // effect.
        if (mTransparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void init() {
        super.init();
        ViewGroup container = (ViewGroup) findViewById(R.id.container);
        container.setBackgroundResource(getContainerBackground());
        if (mViewProxy == null || mMannger == null) {
            // 重建后没有了代理，无可显示
            dismissAllowingStateLoss();
            return;
        }
        // The proxy is tagged with its own default tag and added through the manager that
        // onDestroy later uses to remove it.
        mMannger.addViewProxy(container, mViewProxy, mViewProxy.getDefaultTag());
    }

    @Override
    public void onDestroy() {
        // Same null guard as init, so a dialog that dismissed itself for lack of a proxy has
        // nothing to remove.
        if (mViewProxy != null && mMannger != null) {
            mMannger.removeViewProxy(mViewProxy);
        }
        super.onDestroy();
    }
}
