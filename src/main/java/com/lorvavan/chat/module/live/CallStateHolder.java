package com.lorvavan.chat.module.live;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * The phase of the app's call (normal, matching, ringing, in a call...), one for the process,
 * held by App as appState (App.onCreate sets it to NORMAL). Screens observe it; a set from a
 * background thread is posted to the main thread.
 */
public class CallStateHolder extends MutableLiveData<CallState> {

    public void setCallState(CallState state) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(state);
        } else {
            postValue(state);
        }
    }

    public void setCallMode(CallState state) {
        setCallState(state);
    }

    public void setMode(CallState state) {
        setCallState(state);
    }

    public CallState getState() {
        return getValue();
    }

    public CallState getMode() {
        return getValue();
    }
}
