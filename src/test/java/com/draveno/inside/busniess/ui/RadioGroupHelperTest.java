/*
 * Tests RadioGroupHelper, which joins RadioButtons into one choice, using each button's tag as the
 * data passed to the listener's checked and unchecked callbacks.
 */
package com.draveno.inside.busniess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Buttons of different rows act as one group: a tap checks one and unchecks the rest, and the
 * listener hears the data of both; a check from code tells nobody.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioGroupHelperTest {

    @Test
    public void oneChoiceAcrossRows() {
        List<String> heard = new ArrayList<>();
        RadioGroupHelper<String> helper = new RadioGroupHelper<>();
        helper.setOnDataChangeListner(new RadioGroupHelper.OnDataChangeListner<String>() {
            @Override
            public void onCheckedData(String data) {
                heard.add("+" + data);
            }

            @Override
            public void onUnCheckedData(String data) {
                heard.add("-" + data);
            }
        });
        RadioButton a = new RadioButton(RuntimeEnvironment.getApplication());
        RadioButton b = new RadioButton(RuntimeEnvironment.getApplication());
        // The tags are the data that the listener receives.
        a.setTag("A");
        b.setTag("B");
        helper.addRadioButton(a);
        helper.addRadioButton(b);
        // Button a is added a second time, and the assertion below shows its uncheck is still
        // heard only once.
        helper.addRadioButton(a);
        // A check made from code goes unheard, so a starts checked without any callback.
        a.setChecked(true);
        assertTrue(heard.isEmpty());

        b.performClick();
        assertTrue(b.isChecked());
        assertFalse(a.isChecked());
        // The old button's uncheck is heard before the new button's check.
        assertEquals(Arrays.asList("-A", "+B"), heard);
    }
}
