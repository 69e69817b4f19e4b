/*
 * Keeps at most one bottom-bar proxy in the container and swaps it when the project changes.
 * setProjectBean picks the bar type. If the current bar is the same class, it only refreshes that
 * bar; otherwise it removes the old bar from the manager and adds the new one. The listener is
 * stored so that a bar created later still gets it.
 */
package com.draveno.detail.view.proxy.insbottom;

import android.view.ViewGroup;

import com.draveno.common.proxy.BaseProxyMannger;
import com.draveno.detail.business.buy.IBuyer;
import com.draveno.inside.bean.ContentBean;
import com.draveno.inside.bean.LiveBean;
import com.draveno.inside.bean.ProjectBean;

/**
 * 按项目的状态放底部按钮栏：
 * 未购买的付费项目（paytype 1）是购买栏；免费或已购买的直播是进入直播栏，内容是查看详情栏，课程不需要栏（从目录学习）
 */
public class BottomViewHelper {
    private ViewGroup mContainer;
    private BaseProxyMannger mViewProxyMannger;
    private AbsBottomInsViewProxy mBottomViewProxy;
    private IBuyer.Listner mListner;

    public BottomViewHelper(ViewGroup container, BaseProxyMannger viewProxyMannger) {
        mContainer = container;
        mViewProxyMannger = viewProxyMannger;
    }

    public void setListner(IBuyer.Listner listner) {
        mListner = listner;
        if (mBottomViewProxy != null) {
            mBottomViewProxy.setListner(listner);
        }
    }

    /**
     * @return 能否观看：免费或已购买
     */
    public boolean setProjectBean(ProjectBean bean) {
        // Example: paytype 1 and not bought gives false; paytype 0, or paytype 1 once bought,
        // gives true.
        boolean canWatch = bean.getPaytype() != 1 || bean.ifBuy();
        AbsBottomInsViewProxy bottomViewProxy;
        if (!canWatch) {
            bottomViewProxy = new BuyBottomViewProxy();
        } else if (bean instanceof LiveBean) {
            bottomViewProxy = new EnterLiveBottomProxy();
        } else if (bean instanceof ContentBean) {
            bottomViewProxy = new LookDetailBottomViewProxy();
        } else {
            // Any other project type gets no bar, and an existing bar is removed below.
            bottomViewProxy = null;
        }
        // Exact class comparison means a subclass bar counts as a different type and is replaced.
        if (bottomViewProxy != null && mBottomViewProxy != null
                && bottomViewProxy.getClass() == mBottomViewProxy.getClass()) {
            //同一种栏只换数据
            mBottomViewProxy.setProjectBean(bean);
            mBottomViewProxy.notifyDataChanged();
            return canWatch;
        }
        if (mBottomViewProxy != null) {
            mViewProxyMannger.removeViewProxy(mBottomViewProxy);
        }
        mBottomViewProxy = bottomViewProxy;
        if (mBottomViewProxy != null) {
            mBottomViewProxy.setProjectBean(bean);
            // Uses the stored listener, so setListner works whether it is called before or after
            // this method.
            mBottomViewProxy.setListner(mListner);
            mViewProxyMannger.addViewProxy(mContainer, mBottomViewProxy, mBottomViewProxy.getDefaultTag());
        }
        return canWatch;
    }
}
