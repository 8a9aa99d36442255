package com.example.lib_base.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared view model of the screens: currentType is the mode that the bindings and the screens
 * observe.
 */
public class BaseViewModel extends ViewModel {
    private final MutableLiveData<Integer> currentType = new MutableLiveData<>(0);

    public MutableLiveData<Integer> getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int type) {
        currentType.setValue(type);
    }
}
