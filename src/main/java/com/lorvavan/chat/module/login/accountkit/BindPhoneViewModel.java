/*
 * Holds a list of disposables and two empty LiveData values, one Boolean and one Integer, all
 * created in the constructor with nothing posted; Callback declares no methods.
 */
package com.lorvavan.chat.module.login.accountkit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public final class BindPhoneViewModel extends ViewModel {

    public final ArrayList<Disposable> disposables;
    public final MutableLiveData<Boolean> bindResult;
    public final MutableLiveData<Integer> bindStatus;

    public BindPhoneViewModel() {
        disposables = new ArrayList<>();
        bindResult = new MutableLiveData<>();
        bindStatus = new MutableLiveData<>();
    }

    public interface Callback<T> {}
}
