/*
 * Empty view model that UpiPayFragment obtains during setup; it holds no state.
 */
package com.lorvavan.chat.module.billing.ui.intent;

import androidx.lifecycle.ViewModel;

public final class UpiPayViewModel extends ViewModel {

    public UpiPayViewModel() {
    }
}
