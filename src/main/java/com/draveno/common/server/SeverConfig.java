package com.draveno.common.server;

/**
 * Server settings of the HTTP layer.
 */
public class SeverConfig {
    /** 1: answers are described with fastjson's parameterized type; other values: the app's own. */
    public static int jsonType = 1;
}
