/*
 * Holds shared string keys for events: one for login and two for work types.
 */
package com.draveno.main.event;

public class MainEvent {
    public static final String LOGIN = "login";
    /**
     * 发布作品的类型
     */
    public static final String WORK_TYPE = "work_type";
    public static final String WORK_TYPE_ASSIST = "work_type_assist";
}
