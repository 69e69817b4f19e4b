/*
 * Registers the five routes of the "shop" group in the router's atlas. Every entry is a PROVIDER
 * route, so a lookup yields a provider object rather than opening a screen. The keys mix case,
 * while each stored path is lowercased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.draveno.shop.coupon.view.NavCouponProvider;
import com.draveno.shop.groupwork.view.NavGroupWorkProjectProvider;
import com.draveno.shop.groupwork.view.NavGroupWorkShopBottomProvider;
import com.draveno.shop.groupwork.view.NavGroupWorkUserProvider;
import com.draveno.shop.seckill.view.NavSeckillProvider;

import java.util.Map;

/**
 * Route table for the "shop" group: the providers of the promotion parts of the course pages. */
public class ARouter$$Group$$shop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only this key already matches its stored path. In the others the case differs, e.g. key
    // "/shop/Coupon" against path "/shop/coupon".
    atlas.put("/shop/groupwork", RouteMeta.build(RouteType.PROVIDER, NavGroupWorkProjectProvider.class, "/shop/groupwork", "shop", null, -1, Integer.MIN_VALUE));
    // The key names a view proxy while the target is NavGroupWorkUserProvider, so callers must use
    // the key as written.
    atlas.put("/shop/GroupWorkViewproxy", RouteMeta.build(RouteType.PROVIDER, NavGroupWorkUserProvider.class, "/shop/groupworkviewproxy", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/GroupWorkShopBottom", RouteMeta.build(RouteType.PROVIDER, NavGroupWorkShopBottomProvider.class, "/shop/groupworkshopbottom", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/Coupon", RouteMeta.build(RouteType.PROVIDER, NavCouponProvider.class, "/shop/coupon", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/SeckillViewProxy", RouteMeta.build(RouteType.PROVIDER, NavSeckillProvider.class, "/shop/seckillviewproxy", "shop", null, -1, Integer.MIN_VALUE));
  }
}
