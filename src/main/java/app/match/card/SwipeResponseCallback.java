package app.match.card;

import android.os.Handler;
import android.text.TextUtils;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.analytics.EventLogger;
import app.anchor.model.AnchorConverter;
import app.chat.message.UserSession;
import app.chat.util.ChatUtils;
import prefs.AppPreferences;
import app.like.ship.LikeShipManager;
import app.session.SessionManager;
import app.thread.model.ThreadItem;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.MatchLikeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Handles the server reply to one card swipe, keeping the anchor jid and the action code; codes 1
 * and 2 are handled here. Every reply is logged. A reply with status 1 may lower the stored free
 * swipe count, may schedule the open like dialog's reply, and refreshes account info when the
 * swipe permission changed. It also updates LikeShipManager for the action. When anchorFeedback is
 * 1, it also refreshes the conversation and removes the anchor from the like-ship list.
 */
public class SwipeResponseCallback implements ApiCallback<VCProto.ChangeAnchorRelationShipResponse> {
    public final MatchDiscoverFragment fragment;
    public final int action;
    public final String jid;

    public SwipeResponseCallback(MatchDiscoverFragment matchDiscoverFragment, int i2, String str) {
        this.fragment = matchDiscoverFragment;
        this.action = i2;
        this.jid = str;
    }

    @Override
    public void onFail(String str) {
        // A failure only logs, and no stored count or list changes.
        EventLogger.logCardSwipeResult(false, str, null, this.action);
    }

    @Override
    public void onSuccess(VCProto.ChangeAnchorRelationShipResponse changeAnchorRelationShipResponse) {
        EventLogger.logCardSwipeResult(true, "", changeAnchorRelationShipResponse, this.action);
        // Any status other than 1 stops here, after the log.
        if (changeAnchorRelationShipResponse.status != 1) {
            return;
        }
        // The stored count only goes down. With 5 stored, remaining 3 stores 3, while remaining 7
        // keeps 5.
        if (changeAnchorRelationShipResponse.remaining <= AppPreferences.getInstance().getLong("match_free_swipe_count")) {
            AppPreferences.getInstance().putLong("match_free_swipe_count", (long) changeAnchorRelationShipResponse.remaining);
        }
        BaseDialog baseDialog = this.fragment.likeDialog;
        if (baseDialog != null && baseDialog.isShowing()) {
            MatchLikeDialog matchLikeDialog = this.fragment.likeDialog;
            // Acts only when the open dialog shows the same anchor, anchorFeedback is 1 and the
            // action is 1. The dialog then gets the response and action, and message 1001 is
            // posted after the computed delay.
            if (TextUtils.equals(changeAnchorRelationShipResponse.anchorInfo.jid, matchLikeDialog.anchorInfo.jid) && changeAnchorRelationShipResponse.anchorFeedback == 1) {
                int i2 = this.action;
                if (i2 == 1) {
                    MatchLikeDialog matchLikeDialog2 = this.fragment.likeDialog;
                    matchLikeDialog2.response = changeAnchorRelationShipResponse;
                    matchLikeDialog2.action = i2;
                    // The delay is a random point in the rest of the countdown. Current 2000 and total
                    // 10000 give a value from 2000 up to 10000.
                    matchLikeDialog2.delay = (int) (Math.random() * (matchLikeDialog2.dialogBinding.countDownView.getTotleDuration() - matchLikeDialog2.dialogBinding.countDownView.getCurrentDuration()) + matchLikeDialog2.dialogBinding.countDownView.getCurrentDuration());
                    Handler handler = matchLikeDialog2.handler;
                    handler.sendMessageDelayed(handler.obtainMessage(1001), matchLikeDialog2.delay);
                }
            }
        }
        // If the server's canSwipe differs from the fragment's canSwipeFree, account info is
        // fetched again, but only while the activity is alive.
        if (changeAnchorRelationShipResponse.canSwipe != this.fragment.canSwipeFree() && this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            SessionManager.getInstance().fetchAccountInfo(null);
        }
        // For action 1, the anchor is added to LikeShipManager and the jid is unblocked, with the
        // call bound to the fragment's lifetime.
        if (this.action == 1) {
            LikeShipManager.getInstance().notifyItemAdded(AnchorConverter.convert(changeAnchorRelationShipResponse.anchorInfo));
            ApiHelper.unblockUser(this.fragment.bindUntilDestroy(), this.jid, null);
        }
        // For action 2, the anchor's item is updated with state 1 instead.
        if (this.action == 2) {
            LikeShipManager.getInstance().updateItemState(1, AnchorConverter.convert(changeAnchorRelationShipResponse.anchorInfo));
        }
        // For action 1, the thread is loaded on the io scheduler and a new ThreadItem is filled
        // from it on the main thread; errors go to ErrorLogConsumer.
        if (changeAnchorRelationShipResponse.anchorFeedback == 1) {
            if (this.action == 1) {
                String jid = this.jid;
                ThreadItem threadItem = new ThreadItem();
                UserSession.getInstance().threads().getThread(jid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(thread -> ChatUtils.updateConversationFromThread(thread, threadItem), ErrorLogConsumer.INSTANCE);
            }
            // These two steps run for any action once anchorFeedback is 1.
            LikeShipManager.getInstance().notifyItemRemoved(AnchorConverter.convert(changeAnchorRelationShipResponse.anchorInfo));
            LikeShipManager.getInstance().setSelecting(true);
        }
    }
}
