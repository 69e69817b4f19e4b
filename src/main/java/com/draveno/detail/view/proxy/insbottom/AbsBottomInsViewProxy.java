/*
 * Base for the detail-page bottom bars; it holds the project and the purchase listener that
 * BottomViewHelper passes to whichever bar it picks.
 */
package com.draveno.detail.view.proxy.insbottom;


import com.draveno.common.proxy.RxViewProxy;
import com.draveno.detail.business.buy.IBuyer;
import com.draveno.inside.bean.ProjectBean;

/**
 * 详情页底部按钮栏的基类：拿到项目和购买结果的监听，commit 是栏上主按钮做的事
 */
public abstract class AbsBottomInsViewProxy extends RxViewProxy {
    protected ProjectBean mProjectBean;
    protected IBuyer.Listner mListner;

    public void setProjectBean(ProjectBean projectBean) {
        mProjectBean = projectBean;
    }

    public void setListner(IBuyer.Listner listner) {
        mListner = listner;
    }

    /**
     * Does nothing by default; only subclasses that override it act on the main button.
     */
    public void commit() {
    }
}
