/** Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): an item whose sub-items a list can show or hide. */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth in the tree; 0 is the top level. */
    int getLevel();
}
