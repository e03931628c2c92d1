/*
 * One-shot attach listener. On the first attach it unregisters itself and requests an insets pass,
 * so a view set up before attachment still gets its insets applied.
 */
package com.google.android.material.internal;

import android.view.View;

import compat.ViewSupport;

public final class t_2 implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        ViewSupport.InsetsImpl.requestApplyInsets(view);
    }
}
