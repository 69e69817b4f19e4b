/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.draveno.main.spread.widet;

public class MyView {
}
