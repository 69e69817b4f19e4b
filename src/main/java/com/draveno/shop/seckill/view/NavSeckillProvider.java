package com.draveno.shop.seckill.view;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.inside.busniess.INavProvider;
import com.draveno.shop.seckill.view.proxy.SeckillViewProxy;

/**
 * ARouter provider of the seckill part of the course pages ("/shop/SeckillViewProxy"): each call
 * returns a new SeckillViewProxy.
 */
public class NavSeckillProvider implements IProvider, INavProvider {
    @Override
    public RxViewProxy getShopBottomView() {
        return new SeckillViewProxy();
    }

    @Override
    public void init(Context context) {

    }
}
