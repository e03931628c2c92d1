/*
 * Handles two async beauty results for a VideoChatPresenter. As an Rx consumer it replaces the
 * presenter's beauty list with an incoming non-empty list and then reapplies the saved filter. As
 * a result callback it posts a MirrorUpdateTask to the main handler on success, and clears the
 * presenter's loading flag on failure.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.module.live.LiveHelper;

import java.util.List;

import rtc.ResultCallback;
import io.reactivex.functions.Consumer;

public final class BeautyListLoader implements Consumer, ResultCallback {
    public final VideoChatPresenter presenter;

    public BeautyListLoader(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object value) {
        Boolean result = (Boolean) value;
        MirrorUpdateTask task = new MirrorUpdateTask(this, result);
        // Post to the main handler
        LiveHelper.getMainHandler().removeCallbacks(task);
        LiveHelper.getMainHandler().postDelayed(task, 0L);
    }

    @Override
    public void onFailure(Exception e) {
        presenter.loading.set(false);
    }

    /**
     * Accept beautyInfos for beauty filters
     *
     * @param value beauty filter list
     * @throws Exception execute exception
     */
    @Override
    public void accept(Object value) throws Exception {
        List beautyInfos = (List) value;
        // A null or empty list keeps the current entries instead of wiping them, and no saved
        // filter is reapplied.
        if (beautyInfos != null && beautyInfos.size() > 0) {
            presenter.beautyList.clear();
            presenter.beautyList.addAll(beautyInfos);
            presenter.applySavedBeauty();
        }
    }
}
