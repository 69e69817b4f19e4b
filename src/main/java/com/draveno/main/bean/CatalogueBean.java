/*
 * Contract for catalogue items that expose a string id and a name.
 */
package com.draveno.main.bean;

public interface CatalogueBean {
    String getId();
    String getName();
}
