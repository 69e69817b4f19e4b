package com.draveno.inside.busniess;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.draveno.common.proxy.RxViewProxy;

/**
 * An ARouter provider of a view that another module shows on the course pages (the group buy,
 * seckill, coupon and VIP parts): each call makes a new view proxy.
 */
public interface INavProvider extends IProvider {
    RxViewProxy getShopBottomView();
}
