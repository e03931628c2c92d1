/*
 * Receives the loaded emoji list and reloads the fragment's emoji view with it. The presenter's
 * view must be a VideoChatBaseFragment, because it is cast to reach the binding.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.module.live.fragment.VideoChatBaseFragment;
import com.lorvavan.chat.utility.ResultCallback;

import java.util.List;

public final class EmojiListCallback implements ResultCallback {
    public final VideoChatPresenter presenter;

    public EmojiListCallback(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object value) {
        List emojiQueue = (List) value;

        ((VideoChatBaseFragment) presenter.view).binding.emojiView.reload(emojiQueue);
    }
}
