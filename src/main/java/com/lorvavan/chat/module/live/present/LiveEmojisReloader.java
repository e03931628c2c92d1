package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.module.live.fragment.VideoChatBaseFragment;
import com.lorvavan.chat.utility.ResultCallback;

import java.util.List;

import app.chat.message.material.MaterialGroup;

/**
 * Feeds the emoji categories delivered to onResult into the emoji panel. The result must be a list
 * of MaterialGroup, and the presenter's view must be a VideoChatBaseFragment.
 */
public final class LiveEmojisReloader implements ResultCallback {

    public final VideoChatPresenter presenter;

    public LiveEmojisReloader(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object list) {

        VideoChatPresenter presenter = this.presenter;
        List<MaterialGroup> categoryFullInfos = (List<MaterialGroup>) list;
        ((VideoChatBaseFragment) presenter.view).binding.emojisView.reload(categoryFullInfos);
    }
}
