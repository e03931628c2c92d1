package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.module.live.fragment.VideoChatBaseFragment;
import com.lorvavan.chat.utility.ResultCallback;

import java.util.List;

/**
 * Passes the loaded prop categories to the gift panel. The value must be a List.
 */
public final class PropReloader implements ResultCallback {
    public final VideoChatPresenter presenter;

    public PropReloader(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object value) {
        List categories = (List) value;

        ((VideoChatBaseFragment) presenter.view).binding.giftView.reload(categories);
    }
}
