package com.draveno.common.widet.wheelpicker.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The texts of a TextWheelPickerView; the wheel shows new values as soon as they are set.
 */
public class TextWheelAdapter {
    private List<TextWheelPickerView.Item> mValues = new ArrayList<>();
    private Runnable mOnChanged;

    public void setValues(List<TextWheelPickerView.Item> values) {
        mValues = values == null ? new ArrayList<TextWheelPickerView.Item>() : values;
        if (mOnChanged != null) {
            mOnChanged.run();
        }
    }

    public List<TextWheelPickerView.Item> getValues() {
        return mValues;
    }

    void setOnChanged(Runnable onChanged) {
        mOnChanged = onChanged;
    }
}
