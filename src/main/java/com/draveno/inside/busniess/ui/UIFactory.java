package com.draveno.inside.busniess.ui;

/**
 * Formats the values that the screens show the same way everywhere.
 */
public class UIFactory {

    /** A price with the currency sign, e.g. "¥12.5". */
    public static String createPrice(String price) {
        return "¥" + price;
    }
}
