/*
 * Holds string keys that name app events. Senders and receivers share these constants so they use
 * the same identifier.
 */
package com.draveno.inside.event;

public class InsideEvent {
    public static final String EVENT_TEST="test";
   public static final String DELETE_SHOP_CART="delete_shop_cart";
   public static final String ADDRESS_CHANGE="change_address";
   /**
    * The constant is named GRADE, but the string it carries is "push_id".
    */
   public static final String GRADE="push_id";
   public static final String MAIN_EVENT="main_event";
   public static final String EXAM_CHECKCHANGE="exam_checkchange";
   public static final String MAIN_COURSE_EVENT="main_course_event";
    public static final String USER_EVENT="user_event";
    public static final String BUY_EVENT="BuyStateEvent";
    public static final String VIP_EVENT="vip_event";
   public static final String LIVE_STATE_FRESH="fresh";
}
