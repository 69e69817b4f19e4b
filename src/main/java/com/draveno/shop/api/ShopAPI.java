/*
 * Builds the request parameters for the order list and order payment calls and passes them to
 * RequestFactory's request manager, returning its Observable to the caller.
 */
package com.draveno.shop.api;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;
import com.draveno.common.server.entity.Data;
import com.draveno.shop.bean.OrderListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 订单的接口
 */
public class ShopAPI {

    /**
     * 我的订单，按类型（0 全部）分页
     */
    public static Observable<List<OrderListBean>> getOrderList(int p, int type) {
        // p is the page and type the filter; they are sent under those keys to Order.GetList, and
        // the reply is parsed into OrderListBean items.
        Map<String, Object> map = MapBuilder.factory().put("p", p).put("type", type).build();
        return RequestFactory.getRequestManager().get("Order.GetList", map, OrderListBean.class, false);
    }

    /**
     * 支付一个未付款的订单：payid 支付方式；答复是交给支付的订单信息
     */
    public static Observable<Data<JSONObject>> payOrder(String orderId, String payid) {
        Map<String, Object> map = MapBuilder.factory().put("orderid", orderId).put("payid", payid).build();
        // originalRequest hands back the whole Data envelope rather than parsed beans, so the
        // caller reads the code and info itself, as BuyMoneyBuyer does.
        return RequestFactory.getRequestManager().originalRequest("Order.Pay", map);
    }
}
