/*
 * Consumes the recommendation flow's stream items, chosen by type: type 0 handles countdown ticks,
 * and any other type handles the check's (response, tick) pair. When the countdown reaches zero,
 * it reloads the like-status provider and re-enters CHECKING. A usable response shows the
 * recommendation dialog; otherwise the result is logged and another countdown starts.
 */
package com.lorvavan.chat.module.home;

import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.FragmentManager;

import app.analytics.EventLogger;

import com.lorvavan.chat.module.like.LikeStatusCache;
import com.lorvavan.chat.module.like.LikeStatusProvider;
import com.lorvavan.chat.protocol.nano.VCProto;

import recommend.RecommendDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

public final class RecommendStepConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final FriendRecommendManager manager;

    public RecommendStepConsumer(FriendRecommendManager recommendManager, int t) {
        type = t;
        manager = recommendManager;
    }

    @Override
    public final void accept(Object o) {
        switch (type) {
            case 0: {
                // one tick of the countdown timer
                Long aLong = (Long) o;
                // The tick value is ignored. countdown counts whole seconds down from what
                // scheduleRecommend set, so 30 reaches 0 on the thirtieth tick.
                manager.countdown -= 1;
                if (manager.countdown == 0) {
                    CompositeDisposable timerSubscriptions = manager.timerSubscriptions;
                    // Clearing disposes the interval itself. The load below then takes its place
                    // in the same container, so cancelTimer can still stop it.
                    timerSubscriptions.clear();
                    LikeStatusProvider likeStatusProvider = LikeStatusCache.getInstance().provider;
                    timerSubscriptions.add(
                            likeStatusProvider.load()
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(
                                            loaded -> {
                                                // Raw 2 is the CHECKING state: the recommendation check runs again.
                                                manager.state = 2;
                                                manager.advanceState();
                                            },
                                            new RecommendErrorHandler(manager),
                                            io.reactivex.internal.functions.Functions.EMPTY_ACTION));
                }
                return;
            }
            default: {
                Pair pair = (Pair) o;
                VCProto.RecommendFriendListResponse first = (VCProto.RecommendFriendListResponse) pair.first;
                // The raw value 4 is RECOMMEND, so the dialog's dismissal or the advanceState call
                // below runs the RECOMMEND step.
                manager.state = 4;
                if (first != null && first.status == 1) {
                    VCProto.AnchorInfo[] anchorInfo = first.anchorInfo;
                    // Only status 1 with at least one anchor shows the dialog. Status -1 from a
                    // failed rule check, and empty lists, fall through to logging.
                    if (anchorInfo != null && anchorInfo.length > 0) {
                        EventLogger.logAskForRecommendFriends(null, true);
                        FragmentManager fragmentManager = manager.fragmentManager;
                        RecommendDialogFragment dialog = new RecommendDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("Resp", first);
                        dialog.setArguments(bundle);
                        dialog.show(fragmentManager, RecommendDialogFragment.class.getSimpleName());
                        // Dismissal then advances the flow through
                        // RecommendErrorHandler.onDismiss.
                        dialog.dismissListener = new RecommendErrorHandler(manager);
                        return;
                    }
                }
                EventLogger.logAskForRecommendFriends(LikeStatusProvider.describe(first), false);
                // scheduleRecommend starts a countdown. The RECOMMEND step in advanceState then
                // calls it again, which clears and restarts that timer with the same countdown
                // value.
                manager.scheduleRecommend();
                manager.advanceState();
                return;
            }
        }
    }
}
