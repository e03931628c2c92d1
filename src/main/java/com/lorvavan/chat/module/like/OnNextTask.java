package com.lorvavan.chat.module.like;

import android.view.ViewGroup;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.nearby.widget.NearbyLayout;

import app.nearby.NearbyFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Work a tab puts off until it first shows. Kind 1 starts the nearby tab: its layout of nearby
 * anchors goes into the tab, which asks the backend for 20 nearby anchors and lays them out (the
 * layout asks for more itself as it runs out), and the user's location line shows the answer's.
 */
public class OnNextTask implements Runnable {
    public final Object target;
    public final int kind;

    public OnNextTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        NearbyFragment fragment = (NearbyFragment) target;
        if (fragment.binding == null || fragment.getContext() == null || fragment.nearbyLayout != null) {
            return;
        }
        NearbyLayout layout = new NearbyLayout(fragment.getContext());
        fragment.nearbyLayout = layout;
        fragment.binding.bottomContainer.addView(layout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fragment.nearbyDisposable = ApiProvider.requestNearBy(20)
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    fragment.showLocation(response);
                    if (fragment.nearbyLayout != null) {
                        fragment.nearbyLayout.apply(response, fragment);
                    }
                }, throwable -> {
                });
    }
}
