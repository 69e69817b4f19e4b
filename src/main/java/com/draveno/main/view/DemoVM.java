package com.draveno.main.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The search screen's filter, shared by SearchActivity and its drawer (ListDrawerPopupView): the
 * id of the class picked in the drawer. The screen searches the lessons of that class. The model
 * lives as long as the screen, so the pick is kept while it is open.
 */
public class DemoVM extends ViewModel {
    public final MutableLiveData<String> liveData = new MutableLiveData<>();
}
