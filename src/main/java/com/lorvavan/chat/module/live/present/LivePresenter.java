package com.lorvavan.chat.module.live.present;

import androidx.fragment.app.FragmentManager;

/**
 * The live screen's presenter: it holds the screen's FragmentManager, where the call page is
 * looked up by its tag before a new one is made.
 */
public final class LivePresenter {
    public final FragmentManager fragmentManager;

    public LivePresenter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
