package com.draveno.common.adapter.radio;

/**
 * An item of a single-choice list (RadioAdapter): its id, the text shown and whether it is the
 * chosen one.
 */
public interface IRadioChecker {
    String getId();

    String getContent();

    boolean isChecked();

    void setChecked(boolean checked);
}
