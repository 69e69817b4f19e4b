package com.draveno.main.view.proxy.home;

import com.draveno.common.proxy.RxViewProxy;

/**
 * The earlier home page. MainActivity still keeps a field of it, but the home tab is
 * HomePageViewNewProxy; nothing builds or shows this one.
 */
public class HomePageViewProxy extends RxViewProxy {

    @Override
    public int getLayoutId() {
        return 0;
    }
}
