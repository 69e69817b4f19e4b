/*
 * Registers as an ARouter provider and, through INavProvider, returns a new
 * ProjectVipViewViewProxy as the shop bottom view on every call. init does nothing.
 */
package com.draveno.main.members.business;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.inside.busniess.INavProvider;
import com.draveno.main.members.view.proxy.ProjectVipViewViewProxy;

public class NavShopMemberProvider implements IProvider , INavProvider {




    @Override
    public void init(Context context) {

    }



    @Override
    public RxViewProxy getShopBottomView() {
        return new ProjectVipViewViewProxy();
    }

}
