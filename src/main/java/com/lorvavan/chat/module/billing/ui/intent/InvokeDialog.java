/*
 * Dialog styled with R.style.AppTheme_main. When a listener is set, its back button dismisses the
 * listener's fragment with state loss allowed instead of the default behaviour.
 */
package com.lorvavan.chat.module.billing.ui.intent;

import android.app.Dialog;
import android.content.Context;

import com.parau.videochat.R;

public final class InvokeDialog extends Dialog {

    public interface DismissListener {

    }

    public InvokeDialog(Context context) {
        super(context, R.style.AppTheme_main);
    }

    public InvokeDialog.DismissListener listener;

    @Override
    public final void onBackPressed() {
        // The listener is cast to BaseInvokeFragment, so only a BaseInvokeFragment may be set
        // here.
        if (listener != null) {
            ((BaseInvokeFragment) listener).dismissAllowingStateLoss();
        } else {
            super.onBackPressed();
        }
    }
}
