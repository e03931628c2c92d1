/*
 * Handles the server reply to a card swipe, where action 1 is treated as a like and 2 as a
 * dislike. Every reply is logged. A success with status 1 then updates the stored free-swipe count
 * and may schedule a like-back in an open like dialog for the same anchor. It also refreshes
 * account info when swipe eligibility changed and records the anchor in LikeStatusCache. On anchor
 * feedback 1 it records a match and, for a like, sends a like message.
 */
package com.lorvavan.chat.module.match;

import android.text.TextUtils;

import app.analytics.EventLogger;
import anchor.AnchorItem;
import callbacks.EventConsumer;
import app.chat.message.MessageSender;
import app.chat.message.UserSession;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.like.LikeStatusCache;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.MatchLikeDialog;
import events.CallbackEvent;
import app.rx.empty.EmptyErrorConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;
import operators.ObserveOnStream;
import prefs.AppPreferences;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.session.SessionManager;

public final class SwipeResponseCallback implements ApiCallback {

    public final MatchFragment fragment;
    public final int action;
    public final String jid;

    public SwipeResponseCallback(MatchFragment matchFragment, int action, String jid) {
        this.fragment = matchFragment;
        this.action = action;
        this.jid = jid;
    }

    @Override
    public void onFail(String message) {
        // A failure is only logged, and no UI or cache state changes.
        EventLogger.logCardSwipeResult(false, message, null, action);
    }

    @Override
    public void onSuccess(Object result) {
        VCProto.ChangeAnchorRelationShipResponse response = 
                (VCProto.ChangeAnchorRelationShipResponse) result;
        EventLogger.logCardSwipeResult(true, "", response, action);

        // Any status other than 1 stops after logging, so counts and caches stay untouched.
        if (response.status != 1) {
            return;
        }

        AppPreferences appPreferences = AppPreferences.getInstance();
        // The stored count is only ever lowered here. With 5 stored, a remaining of 3 writes 3,
        // while a remaining of 7 is ignored.
        if (response.remaining <= appPreferences.getInt("match_free_swipe_count")) {
            appPreferences.putInt(response.remaining, "match_free_swipe_count");
        }

        // The like-back applies only when the open dialog shows the same anchor this reply is
        // about.
        if (fragment.likeDialog != null && fragment.likeDialog.isDialogShowing()
                && TextUtils.equals(response.anchorInfo.jid, fragment.likeDialog.anchorItem.jid)) {
            if (response.anchorFeedback == 1) {
                if (action == 1) {
                    MatchLikeDialog dialog = fragment.likeDialog;
                    dialog.response = response;
                    dialog.action = action;
                    // pick a random point within the remaining countdown
                    dialog.likeBackDelay = (int) (dialog.binding.countDownView.getCurrentDuration()
                            + Math.random() * (dialog.binding.countDownView.getTotleDuration()
                            - dialog.binding.countDownView.getCurrentDuration()));
                    // Message 1001 is delivered to the dialog's handler after that delay.
                    dialog.handler.sendMessageDelayed(dialog.handler.obtainMessage(1001), dialog.likeBackDelay);
                }
            }
        }

        // When canSwipe differs from the fragment's value, account info is refreshed. The refresh
        // is skipped while the activity is absent or finishing.
        if (response.canSwipe != MatchFragment.canSwipe()
                && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            SessionManager.getInstance().requestAccountInfo(null);
        }

        String jid = this.jid;
        if (action == 1) {
            LikeStatusCache.getInstance().addLiked(AnchorItem.from(response.anchorInfo));
            // unblock anchor
            ApiHelper.unblockUser(fragment.bindToLifecycle(), jid, null);
        }
        if (action == 2) {
            LikeStatusCache.getInstance().addDisliked(1, AnchorItem.from(response.anchorInfo));
        }

        // Feedback 1 marks the anchor as matched below, whichever action was sent.
        if (response.anchorFeedback == 1) {
            if (action == 1) {
                CallbackEvent event = new CallbackEvent();
                UserSession.getInstance().getMessageSender();
                // The send runs on the io scheduler and is observed on the main thread.
                Observable stream = new ObserveOnStream<>(
                        MessageSender.sendLikeMessage(jid).subscribeOn(Schedulers.io()),
                        AndroidSchedulers.mainThread());
                // Success goes to EventConsumer with the new CallbackEvent, and errors go to
                // EmptyErrorConsumer. The codes 18 and 17 are passed as given.
                stream.subscribe(new LambdaObserver<>(new EventConsumer(event, 18),
                        new EmptyErrorConsumer(17)));
            }
            LikeStatusCache.getInstance().addMatched(AnchorItem.from(response.anchorInfo));
            // The cache is flagged as changed after the match is added.
            LikeStatusCache.getInstance().setChanged(true);
        }
    }
}
