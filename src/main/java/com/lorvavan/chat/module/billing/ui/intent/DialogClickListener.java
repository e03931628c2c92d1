/*
 * Turns one click on a dialog or screen button into the action picked by the int type given at
 * construction, applied to the target object. Each case casts the target to the class that action
 * needs, so the pair (target, type) must match, or the click throws ClassCastException. Several
 * cases log an analytics event before acting, and some act only when their activity or fragment is
 * still usable. Types 0 to 3 and 5 to 8 have their own case. Any other value, 4 included, falls
 * through to WindowsView.handleClick.
 */
package com.lorvavan.chat.module.billing.ui.intent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.ui.userInfo.FillUserInfoActivity;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import app.popup.ui.RatingDialog;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.FreeEvaluateDialog;
import com.lorvavan.chat.module.live.fragment.AnchorOnlineCallFragment;
import com.lorvavan.chat.module.live.fragment.BaseCallFragment2;
import app.match.card.AutoGreetManager;
import app.match.card.AutoGreetCheck;
import com.lorvavan.chat.module.show.view.WindowsView;
import com.lorvavan.chat.utility.UIHelper;

import app.analytics.EventLogger;
import params.EventParams;
import paymentdialog.PaymentNoticeDialog;
import paymentdialog.PaymentOrderDialog;
import permission.ChatPermissionUtil;
import app.session.SessionManager;
import util.FileUtils;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Chooses the case in onClick and is fixed once the listener is built.
     */
    public final int type;
    /**
     * Must be an instance of the class that the chosen case casts to.
     */
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                BaseInvokeFragment baseInvokeFragment = (BaseInvokeFragment) target;
                baseInvokeFragment.dismiss();
                return;
            case 1:
                PaymentOrderDialog paymentOrderDialog = (PaymentOrderDialog) target;
                // The order dialog's host activity is finished only while it is still valid. The
                // close is tracked first, so the event is logged before the screen goes away. On
                // an invalid activity the click does nothing.
                if (UIHelper.isValidActivity(paymentOrderDialog.getActivity())) {
                    paymentOrderDialog.trackClose();
                    paymentOrderDialog.getActivity().finish();
                    return;
                }
                return;
            case 2:
                PaymentNoticeDialog noticeDialog = (PaymentNoticeDialog) target;
                // Allowing state loss lets the dismissal go through even after the host has saved
                // its instance state.
                noticeDialog.dismissAllowingStateLoss();
                return;
            case 3:
                FillUserInfoActivity fillUserInfoActivity = (FillUserInfoActivity) target;
                Bundle h = fillUserInfoActivity.model.extras;
                // The event carries the base parameters plus every entry of the activity model's
                // extras bundle.
                EventParams emptyParams = EventLogger.createBaseParams();
                emptyParams.putAll(EventLogger.createBundleParams(h));
                EventLogger.getTracker().logEvent("event_payment_user_info_exit_dialog_click_yes", emptyParams);
                // The flag is set before finish(), so it is already true when the activity's
                // finishing code runs.
                fillUserInfoActivity.exitConfirmed = true;
                fillUserInfoActivity.finish();
                return;
            case 5:
                RatingDialog ratingDialog = (RatingDialog) target;
                EventParams createParam = EventLogger.createBaseParams();
                // The close event is tagged with the jid of the current session.
                createParam.put("jid", SessionManager.getCurrentJid());
                EventLogger.sendEvent("event_rating_dialog_close_click", createParam);
                ratingDialog.dismissAllowingStateLoss();
                return;
            case 6:
                FreeEvaluateDialog freeEvaluateDialog = (FreeEvaluateDialog) target;
                // sourceName is sent both as target_jid in the event and as the chat's TARGET_JID
                // extra, while jidText goes into SOURCE.
                String str = freeEvaluateDialog.sourceName;
                EventParams createParam2 = EventLogger.createBaseParams();
                createParam2.put("target_jid", str);
                EventLogger.sendEvent("event_freecall_end_dialog_msg_click", createParam2);
                // The dialog is closed before the chat opens. FLAG_ACTIVITY_NEW_TASK lets a
                // non-activity view context start it. FLAG_ACTIVITY_CLEAR_TOP reuses an existing
                // chat screen.
                freeEvaluateDialog.close();
                Context context = view.getContext();
                String str2 = freeEvaluateDialog.sourceName;
                String str3 = freeEvaluateDialog.jidText;
                String str4 = freeEvaluateDialog.rootName;
                Intent intent = new Intent(context, MessageChatActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TARGET_JID", str2);
                intent.putExtra("SOURCE", str3);
                intent.putExtra("root", str4);
                context.startActivity(intent);
                return;
            case 7:
                AnchorOnlineCallFragment anchorOnlineCallFragment = (AnchorOnlineCallFragment) target;
                // The global call state is reset to NORMAL on every click, even when the guard
                // below stops the rest.
                App.instance.appState.setCallState(CallState.NORMAL);
                // Chat, greeting and finish run only with anchor info present and a live activity.
                if (anchorOnlineCallFragment.anchorInfo != null && LiveHelper.isActivityAlive(anchorOnlineCallFragment.getActivity())) {
                    EventLogger.logAnchorJid("event_matching_success_hello_click", anchorOnlineCallFragment.anchorInfo != null ? anchorOnlineCallFragment.anchorInfo.jid : "");
                    Context context2 = anchorOnlineCallFragment.getContext();
                    String jId = anchorOnlineCallFragment.anchorInfo.jid;
                    Intent intent2 = new Intent(context2, MessageChatActivity.class);
                    intent2.putExtra("TARGET_JID", jId);
                    intent2.putExtra("SOURCE", "MatchSuccessView");
                    intent2.putExtra("root", "match_success_other");
                    context2.startActivity(intent2);
                    // Creates and stores the shared AutoGreetManager on first use, so later clicks
                    // reuse the same instance.
                    AutoGreetManager autoGreetManager = AutoGreetManager.instance;
                    if (AutoGreetManager.instance == null) {
                        autoGreetManager = new AutoGreetManager();
                        AutoGreetManager.instance = autoGreetManager;
                    }
                    String jid = anchorOnlineCallFragment.anchorInfo.jid;
                    // The auto-greet check for the matched jid is handed to FileUtils.execute. The
                    // activity is finished only after the chat has been started.
                    FileUtils.execute(new AutoGreetCheck(autoGreetManager, jid));
                    anchorOnlineCallFragment.getActivity().finish();
                    return;
                }
                return;
            case 8:
                BaseCallFragment2 baseCallFragment2 = (BaseCallFragment2) target;
                Fragment fragment = baseCallFragment2.connectingFragment;
                // Acts only while the connecting fragment is attached. The timeout callback is
                // removed first, so it cannot fire after the call has been answered.
                if (fragment != null && fragment.isAdded()) {
                    baseCallFragment2.timeoutHandler.removeCallbacks(baseCallFragment2.timeoutRunnable);
                    baseCallFragment2.onAnswerClick();
                    baseCallFragment2.requestCallPermissions();
                    return;
                }
                return;
            default:
                WindowsView.handleClick((WindowsView) target, view);
                return;
        }
    }
}
