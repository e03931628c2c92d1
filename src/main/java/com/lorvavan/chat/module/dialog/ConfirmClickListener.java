package com.lorvavan.chat.module.dialog;

import android.view.View;

/**
 * The confirm button of a dialog: hands the click on to the action it was given; the dialog stays
 * until that action's result closes it.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final View.OnClickListener action;

    public ConfirmClickListener(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.onClick(v);
    }
}
