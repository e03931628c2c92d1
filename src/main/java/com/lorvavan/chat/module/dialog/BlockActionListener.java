package com.lorvavan.chat.module.dialog;

import android.view.View;

/**
 * The action button of the block dialog. The dialog is not cancelable and stays while the account
 * is blocked (BlockDialogManager dismisses it), so a tap on it is consumed and closes nothing, as
 * the other copy's close button does.
 */
public final class BlockActionListener implements View.OnClickListener {

    public BlockActionListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
