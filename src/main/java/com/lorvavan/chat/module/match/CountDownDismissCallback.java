/*
 * Pairs a match fragment with a dialog dismiss listener as a countdown listener for a circle
 * countdown view. It stores both references and declares no behavior of its own.
 */
package com.lorvavan.chat.module.match;

import android.content.DialogInterface;

import com.lorvavan.chat.ui.widgets.CircleCountDownView;

public final class CountDownDismissCallback implements CircleCountDownView.CountDownListener {

    public final MatchFragment fragment;
    public final DialogInterface.OnDismissListener listener;

    public CountDownDismissCallback(MatchFragment fragment,
            DialogInterface.OnDismissListener dismissListener) {
        this.fragment = fragment;
        this.listener = dismissListener;
    }

}
