/*
 * Supplies a new GroupWorkProjectViewProxy as the bottom view on each getShopBottomView call,
 * registered as an ARouter provider; init does nothing.
 */
package com.draveno.shop.groupwork.view;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.inside.busniess.INavProvider;
import com.draveno.shop.groupwork.view.proxy.GroupWorkProjectViewProxy;

public class NavGroupWorkProjectProvider implements IProvider, INavProvider {
    @Override
    public RxViewProxy getShopBottomView() {
        return new GroupWorkProjectViewProxy();
    }

    @Override
    public void init(Context context) {

    }
}
