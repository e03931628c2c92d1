/*
 * Handles payment-order and attribution responses in accept, selected by kind, and runs an
 * event-table maintenance sequence in apply. The constructor stores four untyped slots, target,
 * payload and extra, that each branch casts to its own types, so callers must fill them to match
 * the kind. Payment handling hides loading, then either reports failure to the flow controller or
 * starts payment. Attribution handling stores ad-channel data and pushes user properties to
 * registered analytics listeners. It also schedules or cancels the next attribution request and
 * refreshes account data for a logged-in user.
 */
package app.event;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import app.analytics.EventLogger;
import app.analytics.AnalyticsListener;
import app.session.SessionManager;

import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.HashMap;
import java.util.List;

import attribution.AttributionTracker;
import billingflow.BillingFlowController;
import billingflow.BillingFlowHandler;
import io.reactivex.functions.Consumer;
import holders.ListenerHolder;
import payment.PaymentCallback;
import payment.PaymentPresenter;
import prefs.AppPreferences;
import registry.ListenerRegistry;
import transport.EventRowHandler;

/**
 * Callback selected by {@code kind}: handles payment-order and attribution responses, and as a
 * database task runs a statement, processes the rows of a query and drops events that were
 * attempted too often.
 */
public final class ResponseHandler implements EventDatabase.DatabaseTask, Consumer {

    /**
     * 1 selects payment-order handling; any other value selects attribution handling. apply
     * ignores it.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public ResponseHandler(int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1: {
                PaymentPresenter presenter = (PaymentPresenter) target;
                Bundle bundle = (Bundle) payload;
                SkuItem skuItem = (SkuItem) extra;
                VCProto.PaymentOrderResponse response = (VCProto.PaymentOrderResponse) value;
                presenter.hideLoading();
                BillingFlowController billingFlowController = presenter.flowController;
                String msg = null;
                // A null response or any status other than 1 is logged as failed and reported to
                // the flow controller, with no payment started.
                if (response == null || response.status != 1) {
                    EventLogger.logPaymentCreateOrderResult("failed", "error response", bundle, null);
                    ((BillingFlowHandler) billingFlowController).onFailed("error response", null);
                } else {
                    // The order id goes into the bundle before logging, so the success event
                    // carries it.
                    bundle.putString("orderId", response.orderId);
                    EventLogger.logPaymentCreateOrderResult("success", null, bundle, null);
                    // With an intent string, installed payment apps are queried: a non-empty list
                    // opens a chooser, and a false return reports failure. An empty or null list
                    // starts payment with a null callback. Without an intent string, payment
                    // starts with a PaymentCallback.
                    if (!TextUtils.isEmpty(response.intentString)) {
                        List<String> itnPackageNames = presenter.queryPaymentApps(presenter.context);
                        if (itnPackageNames != null && !itnPackageNames.isEmpty()) {
                            if (!presenter.showPaymentAppChooser(itnPackageNames, skuItem, response)) {
                                ((BillingFlowHandler) billingFlowController).onFailed("fragment manager null", msg);
                            }
                        } else {
                            presenter.startPayment(skuItem, response, null);
                        }
                    } else presenter.startPayment(skuItem, response, new PaymentCallback(presenter));
                }
                return;
            }
            default: {
                AttributionTracker attributionTracker = (AttributionTracker) target;
                String afUniqueId = (String) payload;
                String adjustAttributionToken = (String) extra;
                VCProto.GetAttributionResultResponse response = (VCProto.GetAttributionResultResponse) value;
                // Status 0 or below counts as failure. The reason is "response is null" or the
                // status itself, so status -2 is reported as "-2", and nothing is stored.
                if (response == null || response.status <= 0) {
                    attributionTracker.onRequestFailed();
                    AttributionTracker.reportResult(afUniqueId, false, response,
                            response == null ? "response is null" : String.valueOf(response.status));
                    return;
                }

                AppPreferences.getInstance().putBoolean("first_open", false);
                if (!TextUtils.isEmpty(adjustAttributionToken)) {
                    AppPreferences.getInstance().putString("adjust_attribution_params", "");
                }
                // A success resets the retry state to interval 10 and count 0.
                attributionTracker.retryInterval = 10;
                attributionTracker.retryCount = 0;

                String mediaSource = response.mediaSource;
                String campaignName = response.campaign;
                String adgroup = response.adset;
                AppPreferences.getInstance().putString("ad_channel_net_work", mediaSource);
                AppPreferences.getInstance().putString("ad_channel_campaign", campaignName);
                AppPreferences.getInstance().putString("ad_channel_ad_group", adgroup);

                AttributionTracker.reportResult(afUniqueId, true, response, null);

                // set user properties
                HashMap<String, Object> userProperties = new HashMap<>();
                userProperties.put("media_source", mediaSource);
                userProperties.put("campaign", campaignName);
                userProperties.put("adgroup", adgroup);
                // The map always holds four keys at this point, so every non-null registered
                // listener receives it.
                userProperties.put("firebase_instance_id", AppPreferences.getInstance().getString("fb_app_instance_id", ""));
                if (userProperties.size() >= 1) {
                    for (AnalyticsListener listener : (List<AnalyticsListener>) ((ListenerRegistry) ((ListenerHolder) EventLogger.getTracker().holder).registry).listeners) {
                        if (listener != null) {
                            listener.setUserProperties(userProperties);
                        }
                    }
                }

                long coolDown = response.coolDown;
                // A cool-down of -1 stores -1 as next_request and removes all pending handler
                // callbacks and messages, so no further request stays queued.
                if (-1 == coolDown) {
                    AppPreferences.getInstance().putLong(-1L, "next_request");
                    Handler handler = attributionTracker.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                } else {
                    // Stored in seconds: at 1000 s with a cool-down of 3600, next_request becomes
                    // 4600.
                    long nextMs = System.currentTimeMillis() / 1000 + coolDown;
                    AppPreferences.getInstance().putLong(nextMs, "next_request");
                    attributionTracker.scheduleNextRequest();
                }
                // Account data is refreshed only when an account exists and its jid is non-empty.
                boolean isLogin = SessionManager.getInstance().getAccountInfoCopy() != null && !TextUtils.isEmpty(SessionManager.getInstance().getAccountInfoCopy().jid);
                if (isLogin) {
                    SessionManager.getInstance().fetchMainInfo(null);
                    SessionManager.getInstance().loadFreeCallInfo();
                }
            }
        }
    }

    @Override
    public Object apply(Object arg) {
        SQLiteDatabase db = (SQLiteDatabase) arg;
        final EventDatabase store = (EventDatabase) target;
        String whereClause = (String) payload;
        String rawQuery = (String) extra;
        // The first string is compiled and executed as a complete statement before the query, so
        // the query sees its effects.
        db.compileStatement(whereClause).execute();

        Cursor cursor = db.rawQuery(rawQuery, null);
        // Rows are handed to the row handler while the rows with many attempts still exist; they
        // are deleted only afterwards.
        EventDatabase.processCursor(cursor, new EventRowHandler(store, 3));

        // Rows with 16 or more attempts are removed last, whatever the earlier statement changed.
        db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();

        return null;
    }
}
