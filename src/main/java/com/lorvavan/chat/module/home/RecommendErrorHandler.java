/*
 * Serves two roles in the recommendation flow. As the recommend dialog's dismiss listener, it
 * advances the flow from RECOMMEND to RETRY. As the error consumer for the countdown's load, it
 * logs the failure and restarts the countdown from the full interval, because countdown is 0 by
 * then.
 */
package com.lorvavan.chat.module.home;

import app.analytics.EventLogger;

import app.call.ring.BaseDialogFragment;

public final class RecommendErrorHandler implements io.reactivex.functions.Consumer, BaseDialogFragment.DismissListener {

    public final FriendRecommendManager manager;

    public RecommendErrorHandler(FriendRecommendManager recommendManager) {
        manager = recommendManager;
    }

    @Override
    public final void onDismiss() {
        manager.advanceState();
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        EventLogger.logAskForRecommendFriends(throwable.toString(), false);
        manager.scheduleRecommend();
    }
}
