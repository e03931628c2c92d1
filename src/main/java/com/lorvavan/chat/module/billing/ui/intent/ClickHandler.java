/*
 * Runs one of several screen actions when a view is clicked, chosen by the integer type given at
 * construction. Each case casts target to the class it expects, so a mismatched type and target
 * pair throws ClassCastException on click. The actions cover paying through the backup UPI
 * channel, cancelling a payment order, closing dialogs and the VIP store, call and report
 * controls, and opening payment history. Any type without its own case, including 4, falls to the
 * window view's second-card handler.
 */
package com.lorvavan.chat.module.billing.ui.intent;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;
import android.view.View;

import app.analytics.EventLogger;


import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.FreeEvaluateDialog;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.live.fragment.AnchorOnlineCallFragment;
import com.lorvavan.chat.module.live.fragment.BaseCallFragment2;
import com.lorvavan.chat.module.live.fragment.IncomingCallFragment;
import com.lorvavan.chat.module.mine.MineFragment;
import com.lorvavan.chat.module.mine.item.VipStoreView;
import com.lorvavan.chat.module.paymenthistory.PaymentHistoryActivity;
import com.lorvavan.chat.module.show.view.WindowsView;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import dialog.PaymentDialogFragment;
import paymentdialog.PaymentOrderDialog;

import androidx.collection.ArrayMap;

import app.session.SessionManager;

import app.notice.ShowFragment;

/**
 * Shared click listener; the type selects which action runs on the target.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the switch case in onClick. A value with no case goes to the default branch.
     */
    public final int type;
    /**
     * The object the action runs on. Its runtime class must match the cast in the chosen case.
     */
    public final Object target;

    public ClickHandler(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (type) {
            case 0:
                // UpiPayFragment uses type 0 on its spare icon. This retries the purchase for the
                // same SKU through the backup channel, and does nothing when no presenter is
                // attached.
                final UpiPayFragment fragment = (UpiPayFragment) target;
                if (fragment.presenter != null) {
                    fragment.presenter.payWithBackupChannel(fragment.skuItem);
                }

                break;
            case 1:
                final PaymentOrderDialog dialog = (PaymentOrderDialog) target;
                // The order is cancelled and the activity closed only while the host activity is
                // still valid; otherwise the click has no effect.
                if (UIHelper.isValidActivity(dialog.getActivity())) {
                    dialog.cancelPayment();
                    dialog.getActivity().finish();
                }

                break;
            case 2:
                PaymentDialogFragment paymentDialog = (PaymentDialogFragment) target;
                // Allowing state loss lets the dismiss run after the host has saved its state,
                // where a plain dismiss would throw.
                paymentDialog.dismissAllowingStateLoss();

                break;
            case 3:
                NewVipSubActivity vipSubActivity = (NewVipSubActivity) target;
                EventLogger.logEvent("event_vip_store_close_click");
                vipSubActivity.finish();
                // The transition is overridden right after finish, so the screen below fades in
                // while the store slides out toward the bottom.
                vipSubActivity.overridePendingTransition(
                        R.anim.fade_in,
                        R.anim.slide_out_bottom);

                break;
            case 5:
                final ReportDialogFragment rdf = (ReportDialogFragment) target;
                // Hides the tip and the first image slot. It then removes the image stored as the
                // clicked view's tag, which must be a ReportImage.
                rdf.binding.tipView.setVisibility(View.GONE);
                rdf.binding.firstImageLayout.setVisibility(View.GONE);
                rdf.removeImage((ReportDialogFragment.ReportImage) view.getTag());

                break;
            case 6:
                ((FreeEvaluateDialog) target).close();

                break;
            case 7:
                final AnchorOnlineCallFragment fragment_aocf = (AnchorOnlineCallFragment) target;
                // Resets the app-wide call state to normal before the activity closes. The event
                // logs an empty jid when there is no anchor info.
                App.instance.appState.setCallState(CallState.NORMAL);
                VCProto.AnchorInfo mAnchorInfo = fragment_aocf.anchorInfo;
                EventLogger.logAnchorJid("event_matching_success_continue_click",
                        mAnchorInfo != null ? mAnchorInfo.jid : "");
                fragment_aocf.getActivity().finish();

                break;
            case 8:
                final BaseCallFragment2 fragment_bcf2 = (BaseCallFragment2) target;
                // Stops the pending timeout so it cannot fire after the user has acted.
                fragment_bcf2.timeoutHandler.removeCallbacks(
                        fragment_bcf2.timeoutRunnable);
                // While the accept button is visible, the click rejects the call with code 6,
                // first tagging the connecting fragment's event params with the cancel event.
                // Otherwise a connect in progress is cancelled and reported.
                if (fragment_bcf2.binding.acceptButton.getVisibility() == View.VISIBLE) {
                    if (fragment_bcf2.connectingFragment != null) {
                        fragment_bcf2.connectingFragment.eventParams.put(
                                "error_reason",
                                fragment_bcf2.cancelEvent);
                    }
                    fragment_bcf2.endCall(6, "reject");
                } else if (fragment_bcf2.connectingFragment != null) {
                    IncomingCallFragment callFragment = fragment_bcf2.connectingFragment;
                    // Elapsed connect time in milliseconds. A start at 1000 and a click at 4500
                    // give 3500.
                    long connectTime = System.currentTimeMillis() - callFragment.connectStartTime;
                    String targetJid = callFragment.contactJid;
                    String source = callFragment.source;
                    // Whether the user is VIP or has enough coins for the call price, sent as the
                    // string true or false.
                    boolean coinsEnough = LiveHelper.hasVipOrEnoughCoins(callFragment.price);
                    String root = callFragment.getRoot();
                    String callSid = callFragment.getCallSid();
                    ArrayMap params = EventLogger.createBaseParams();
                    params.put("jid", SessionManager.getCurrentJid());
                    params.put("target_jid", targetJid);
                    params.put("price", String.valueOf(callFragment.price));
                    params.put("connect_time", connectTime);
                    params.put("coins_enough", String.valueOf(coinsEnough));
                    params.put("source", source);
                    params.put("root", root);
                    params.put("call_sid", callSid);
                    EventLogger.sendEvent("event_video_chat_connect_click_cancel", params);
                    callFragment.cancelCall();
                    fragment_bcf2.connectingFragment.eventParams.put(
                            "error_reason",
                            fragment_bcf2.cancelEvent);
                }

                break;
            case 9:
                final MineFragment mineFragment = (MineFragment) target;
                final Activity activity = mineFragment.getActivity();
                // A missing main-info response passes a null URL extra to the history screen.
                VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfoResponse;
                String paymentHistoryUrl = mainInfo != null ? mainInfo.paymentHistoryUrl : null;
                Intent intent = new Intent(activity, PaymentHistoryActivity.class);
                intent.putExtra("target_url", paymentHistoryUrl);
                activity.startActivity(intent);
                break;
            case 10:
                VipStoreView.onStoreClick((VipStoreView) target, view);
                break;
            case 11:
                final ShowFragment fragment_smf = (ShowFragment) target;
                // The button is disabled until the snapshot callback re-enables it, so repeated
                // taps cannot start overlapping captures.
                fragment_smf.binding.reportButton.setEnabled(false);
                fragment_smf.binding.windowsView.snapshot((jids, bitmaps) -> {
                    fragment_smf.binding.reportButton.setEnabled(true);
                    // The report dialog opens only when the snapshot caught at least one user;
                    // otherwise a toast says nobody can be reported.
                    if (!jids.isEmpty()) {
                        ReportDialogFragment reportDialog = ReportDialogFragment.newInstance("", "show_vip_dialog");
                        reportDialog.setImages(jids, bitmaps);
                        reportDialog.show(fragment_smf.getFragmentManager(), "ReportFragment");
                    } else {
                        Toast.makeText(App.instance, App.instance.getString(R.string.show_report_nobody), Toast.LENGTH_SHORT).show();
                    }
                });

                break;
            // Type 4 and every other value without a case land here, so target must then be a
            // WindowsView.
            default:
                WindowsView.onSecondCardClicked((WindowsView) target, view);
        }
    }
}
