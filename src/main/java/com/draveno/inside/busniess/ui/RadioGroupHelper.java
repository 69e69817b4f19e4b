package com.draveno.inside.busniess.ui;

import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Makes radio buttons spread over several list rows one group: a tap checks the button tapped and
 * unchecks the others. Each button carries its data in its tag; the listener hears which data was
 * unchecked and which checked. Checking a button from code (setChecked) tells nobody.
 */
public class RadioGroupHelper<T> {
    private final Set<RadioButton> mButtons = new LinkedHashSet<>();
    private T mCheckedData;
    private OnDataChangeListner<T> mOnDataChangeListner;
    private OnItemOnCLickListner mOnItemOnCLickListner;

    /** Adds the button to the group; adding it again changes nothing. */
    public void addRadioButton(RadioButton button) {
        if (mButtons.add(button)) {
            button.setOnClickListener(this::onClick);
        }
    }

    public void setOnDataChangeListner(OnDataChangeListner<T> onDataChangeListner) {
        mOnDataChangeListner = onDataChangeListner;
    }

    public void setOnItemOnCLickListner(OnItemOnCLickListner onItemOnCLickListner) {
        mOnItemOnCLickListner = onItemOnCLickListner;
    }

    @SuppressWarnings("unchecked")
    private void onClick(View view) {
        if (mOnItemOnCLickListner != null) {
            mOnItemOnCLickListner.onItemClick(view);
        }
        T data = (T) view.getTag();
        List<T> unchecked = new ArrayList<>();
        if (mCheckedData != null && mCheckedData != data) {
            unchecked.add(mCheckedData);
        }
        for (RadioButton button : mButtons) {
            if (button != view && button.isChecked()) {
                button.setChecked(false);
                T other = (T) button.getTag();
                if (other != null && other != data && !unchecked.contains(other)) {
                    unchecked.add(other);
                }
            }
        }
        ((RadioButton) view).setChecked(true);
        mCheckedData = data;
        if (mOnDataChangeListner != null) {
            for (T other : unchecked) {
                mOnDataChangeListner.onUnCheckedData(other);
            }
            if (data != null) {
                mOnDataChangeListner.onCheckedData(data);
            }
        }
    }

    public interface OnDataChangeListner<T> {
        void onCheckedData(T data);

        void onUnCheckedData(T data);
    }

    public interface OnItemOnCLickListner {
        void onItemClick(View view);
    }
}
