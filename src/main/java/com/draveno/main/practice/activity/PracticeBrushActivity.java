/*
 * Shows a non-circular wheel of the values from getAllow, fetched from the server, and preselects
 * the value currently saved. On confirm it sends the chosen value back and closes when the server
 * answers true. getData fills the adapter that setNums later reads by the wheel's selected index.
 */
package com.draveno.main.practice.activity;

import android.view.View;

import com.draveno.common.activity.BaseActivity;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.widet.wheelpicker.core.TextWheelAdapter;
import com.draveno.common.widet.wheelpicker.core.TextWheelPickerView;
import com.draveno.homework.exam.api.PracticeAPI;
import com.draveno.main.R;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.BrushNumBean;

import java.util.ArrayList;
import java.util.List;

public class PracticeBrushActivity extends BaseActivity implements View.OnClickListener {

    private View mConfirm;
    private TextWheelPickerView mWheelPickerView;
    private TextWheelAdapter mWheelPickerAdapter;

    @Override
    public void init() {
        setTabTitle(R.string.practice_brush_setting);
        mConfirm = findViewById(R.id.confirm);
        mWheelPickerView = findViewById(R.id.wheel_picker);
        mWheelPickerAdapter = new TextWheelAdapter();
        mWheelPickerView.setCircular(false);
        mWheelPickerView.setAdapter(mWheelPickerAdapter);
        mConfirm.setOnClickListener(this);
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.acivity_practice_brush;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.confirm) {
            setNums();
        }
    }

    private void setNums() {
        // The selected index is a position in the adapter's values, so nothing is saved before
        // getData has filled them.
        if (mWheelPickerAdapter.getValues().isEmpty()) return;
        int selectIndex = mWheelPickerView.getSelectedIndex();
        // Sends the item's displayed text, which is the getAllow string, not the index key the
        // item was created with.
        PracticeAPI.setNums(mWheelPickerAdapter.getValues().get(selectIndex).getText().toString())
                .compose(bindUntilOnDestoryEvent()).subscribe(new DialogObserver<Boolean>(this) {
            @Override
            public void onNextTo(Boolean aBoolean) {
                // A false reply leaves the screen open so the user can confirm again.
                if (aBoolean) finish();
            }
        });
    }

    public void getData() {
        // The request is bound to destroy, so a reply that arrives late does not touch the wheel
        // after the activity has ended.
        MainAPI.getBrushNumList().compose(bindUntilOnDestoryEvent()).subscribe(new DefaultObserver<BrushNumBean>() {
            @Override
            public void onNext(BrushNumBean brushNumBean) {
                List<TextWheelPickerView.Item> values = new ArrayList<>();
                for (int i = 0; i < brushNumBean.getAllow().size(); i++) {
                    // Each item's key is its position as a string, such as "0" or "1", and its
                    // text is the allowed value at that position.
                    values.add(new TextWheelPickerView.Item("" + i, brushNumBean.getAllow().get(i), true));
                }
                mWheelPickerAdapter.setValues(values);
                // Selects the position whose value equals the saved one: with allow
                // ["10","20","30"] and nums "20", index 1 is chosen. The loop does not stop at a
                // match, so on duplicate values the last one wins, and when nothing matches the
                // wheel keeps its default selection.
                for (int i = 0; i < brushNumBean.getAllow().size(); i++) {
                    if (brushNumBean.getAllow().get(i).equals(brushNumBean.getNums())) {
                        mWheelPickerView.setSelectedIndex(i);
                    }
                }
            }
        });
    }
}
