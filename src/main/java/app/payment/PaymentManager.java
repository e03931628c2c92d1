/*
 * Runs one purchase flow. The builder supplies context, callback, fragment manager and purchase
 * extras; the constructor makes one template per channel type (GOOGLEPAY, BROWSER, INTENT,
 * WEBVIEW), copies the extras into each and starts loading the channel list. startPurchase checks
 * billing setup, the server flag for the sku type and the cached channel list; when something is
 * not ready it shows a loading dialog and subscribes to resultSubject, calling itself again once a
 * matching PurchaseState arrives. It then clones the templates the server offers for the sku and
 * either shows PaymentSelectFragment or launches the single channel directly, falling back to
 * Google Pay when no third-party channel applies. release resets the channels, drops the context,
 * disposes the loader's request and completes resultSubject.
 */
package app.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.analytics.EventLogger;
import app.billing.BillingEventListener;
import app.billing.googlepay.ChromeTabPaymentHandler;
import app.billing.googlepay.GooglePayChannel;
import app.billing.googlepay.IntentChannel;
import app.billing.googlepay.PaymentChannelBase;
import app.billing.googlepay.WebViewChannel;
import app.billing.result.BillingResult;
import app.billing.result.SkuType;
import prefs.AppPreferences;
import app.session.SessionManager;
import com.lorvavan.chat.module.billing.ui.intent.ChannelItem;
import com.lorvavan.chat.module.billing.ui.intent.PaymentSelectFragment;
import app.purchase.placement.PurchaseEvent;
import app.purchase.sku.PaymentChannelManager;
import app.ui.dialog.LoadingDialog;

import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import androidx.fragment.app.FragmentManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentManager implements PaymentObserver, BillingEventListener {

    /**
     * One message on resultSubject: status is one of the STATUS_ constants, and sku, when
     * non-null, lets the waiting subscriber retry the purchase.
     */
    public static class PurchaseState {
        public int status = STATUS_INITIAL;
        public SkuItem sku = null;

        public PurchaseState() {
        }
    }

    /**
     * Callers fill the public fields directly and then call build; the constructor is private, so
     * outside code gets one only through createBuilder.
     */
    public static class PaymentBuilder {
        public PurchaseEvent extras;

        public Context context;
        public PaymentCallback callback;
        public FragmentManager fragmentManager;

        private PaymentBuilder() {
        }

        public PaymentManager build() {
            // The manager copies context, callback and fragment manager, and reads extras once in
            // its constructor, so later changes to the builder do not reach it.
            return new PaymentManager(this);
        }
    }

    /** The builder under the name the coin store calls it by. */
    public static class Builder extends PaymentBuilder {
        private Builder() {
        }
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public FragmentManager fragmentManager;

    public PaymentCallback callback;
    public Context context;

    /**
     * Template channels keyed by the server's channelType string; startPurchase and
     * PaymentChannelBase.payWithBackupChannel clone from it, so the keys must match the types the
     * server sends.
     */
    public final Map<String, PaymentChannelBase> channelMap = new ArrayMap<>();
    /**
     * While null, startPurchase treats billing as not set up and waits; dispatchSetupResult acts
     * only when it reports success.
     */
    public BillingResult pendingState = null;

    private final static int STATUS_INITIAL = 0;
    private final static int STATUS_CHANNEL_LOAD_SUCCESS = 1;
    private final static int STATUS_BILLING_SETUP_SUCCESS = 2;

    public LoadingDialog loadingDialog;

    /**
     * The last sku passed to startPurchase, kept so dispatchSetupResult can retry it.
     */
    public SkuItem selectedSku;

    /**
     * Bound clones offered to the user; release resets each one, and the list grows with every
     * startPurchase call.
     */
    public final List<PaymentChannelBase> activeChannels = new ArrayList<>();

    /**
     * Every subscription made by subscribeResult; clearSubscriptions disposes them together, which
     * happens on any dismissLoading and when the loading dialog is cancelled.
     */
    public final List<Disposable> disposables = new ArrayList<>();

    /**
     * A PublishSubject replays nothing, so a wait must be subscribed before the state it waits for
     * is published.
     */
    public final io.reactivex.subjects.PublishSubject<PurchaseState> resultSubject = io.reactivex.subjects.PublishSubject.create();

    public PaymentChannelManager channelLoader;

    private PaymentManager(final PaymentBuilder builder) {
        context = builder.context;
        callback = builder.callback;
        fragmentManager = builder.fragmentManager;

        GooglePayChannel googlePayChannel = new GooglePayChannel(context, this, callback, this);
        applyChannelExtras(googlePayChannel, builder);
        channelMap.put("GOOGLEPAY", googlePayChannel);
        ChromeTabPaymentHandler chromeTabChannel = new ChromeTabPaymentHandler(context, this);
        applyChannelExtras(chromeTabChannel, builder);
        channelMap.put("BROWSER", chromeTabChannel);
        IntentChannel intentChannel = new IntentChannel(context, this);
        applyChannelExtras(intentChannel, builder);
        channelMap.put("INTENT", intentChannel);

        WebViewChannel webViewChannel = new WebViewChannel(context, this);
        applyChannelExtras(webViewChannel, builder);
        channelMap.put("WEBVIEW", webViewChannel);

        // Only these templates are initialized here; the clones made in startPurchase get no
        // initialize call from this class.
        for (String key : channelMap.keySet()) {
            PaymentChannelBase channel = channelMap.get(key);
            if (channel != null) {
                channel.initialize();
            }
        }

        channelLoader = PaymentChannelManager.getInstance();
        // Starts loading the channel list for the stored currency right away, so cachedResponse
        // may already be set when startPurchase runs.
        channelLoader.getPaymentChannel(AppPreferences.getInstance().getString("gp_currency"));

        resultSubject
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    public final void applyChannelExtras(PaymentChannelBase channel, PaymentBuilder builder) {
        // Null extras add nothing; otherwise every extras key overwrites a key of the same name,
        // including the channel_type seeded by the channel's constructor.
        PurchaseEvent extras = builder.extras;
        if (extras != null) {
            channel.params.putAll(extras.bundle);
        }
    }

    public void startPurchase(final SkuItem sku) {
        selectedSku = sku;

        boolean readyToPurchase;
        // Without a setup result, the purchase waits for a STATUS_BILLING_SETUP_SUCCESS state; a
        // state with a null sku is ignored, and otherwise the retry uses the sku of this call, not
        // the state's.
        if (pendingState == null) {
            readyToPurchase = false;

            showLoading();

            subscribeResult(state -> STATUS_BILLING_SETUP_SUCCESS == state.status, new Consumer<PurchaseState>() {
                @Override
                public void accept(PurchaseState state) {
                    dismissLoading();
                    final SkuItem newSku = state.sku;
                    if (newSku == null) {
                        return;
                    }
                    startPurchase(sku);
                }
            });
        } else {
            readyToPurchase = true;
        }

        // The subscription above does the retry, so this path only logs and returns.
        if (!readyToPurchase) {
            EventLogger.logPaymentChannelFailed("billing not setup yet", sku.getProductId());
            return;
        }

        boolean canPurchase;
        // INAPP needs thirdPartyPayment and SUBS needs tpSubscribeEnable in the session's main
        // info; missing main info or any other sku type counts as disabled.
        if (sku.getType() == SkuType.INAPP) {
            VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfoResponse;
            canPurchase = mainInfo != null && mainInfo.thirdPartyPayment;
        } else if (sku.getType() == SkuType.SUBS) {
            VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfoResponse;
            canPurchase = mainInfo != null && mainInfo.tpSubscribeEnable;
        } else {
            canPurchase = false;
            EventLogger.logPaymentChannelFailed("SkuEnable Error",
                    "unknown skutype:" + sku.getType());
        }

        if (!canPurchase) {
            EventLogger.logPaymentChannelFailed("channel disabled", sku.getProductId());
            // With third-party payment off, the sku goes straight to Google Pay and the reason is
            // logged as the root.
            purchaseWithGooglePay(sku, "channel disabled");
            return;
        }

        boolean channelReady = !isChannelUnavailable();

        if (!channelReady) {
            EventLogger.logPaymentChannelFailed("invalidPaymentChannel", null);

            // The subscription is made before the load request so that a callback firing at once
            // still finds a subscriber on the PublishSubject.
            showLoading();

            subscribeResult(state -> STATUS_CHANNEL_LOAD_SUCCESS == state.status, new Consumer<PurchaseState>() {
                @Override
                public void accept(PurchaseState state) {
                    // dismissLoading also clears subscriptions, this one included, so each wait
                    // runs at most once and a pending billing wait is dropped too.
                    dismissLoading();
                    final SkuItem newSku = state.sku;
                    if (newSku == null) {
                        return;
                    }
                    // The load callback publishes whatever its result, so the cache is checked
                    // again here: still unusable falls back to Google Pay, and otherwise
                    // startPurchase runs again with the original sku.
                    if (isChannelUnavailable()) {
                        purchaseWithGooglePay(newSku, "payment channel load failed");
                    } else {
                        startPurchase(sku);
                    }
                }
            });

            channelLoader.getPaymentChannel(AppPreferences.getInstance().getString("gp_currency"), result -> {
                // After release the subject is complete and would drop the state, so only the
                // dialog is closed.
                if (resultSubject.hasComplete()) {
                    dismissLoading();
                    return;
                }

                PurchaseState state = new PurchaseState();
                state.status = STATUS_CHANNEL_LOAD_SUCCESS;
                state.sku = sku;

                resultSubject.onNext(state);
            });

            return;
        }

        ArrayList<PaymentChannelBase> availableChannels = new ArrayList<>();

        VCProto.PaymentChannelsV2Response response = channelLoader.cachedResponse;

        if (!isChannelUnavailable()) {
            for (VCProto.PaymentChannel c : response.channels) {
                // Server channel types with no template are skipped; each match is cloned, so
                // every offer has its own bound copy and the templates stay unbound.
                PaymentChannelBase channel = channelMap.get(c.channelType);
                if (channel != null) {
                    channel = channel.clone();
                    // Google Pay is offered for any sku without a PayInfo, so its item has no
                    // reward coins; other types need a PayInfo whose sku equals the product id,
                    // and only the first such entry is used.
                    if (TextUtils.equals(channel.getChannelType(), "GOOGLEPAY")) {
                        // The clone's hash code becomes the item type, so the picker can tell the
                        // clones apart.
                        channel.channelItem = buildChannelItem(null, c, sku, channel.hashCode());
                        channel.bindChannel(c);
                        availableChannels.add(channel);
                        activeChannels.add(channel);
                    } else if (c.payInfos != null) {
                        for (VCProto.PayInfo payInfo : c.payInfos) {
                            if (TextUtils.equals(payInfo.sku, sku.getProductId())) {
                                channel.channelItem = buildChannelItem(payInfo, c, sku, channel.hashCode());
                                channel.bindChannel(c);
                                availableChannels.add(channel);
                                activeChannels.add(channel);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Several channels always show the picker; a single one only in display mode 1.
        boolean forceChannelPicker = true;

        // If no channel qualifies, the purchase goes to Google Pay with the reason no
        // availableChannels.
        if (availableChannels.isEmpty()) {
            purchaseWithGooglePay(sku, "no availableChannels");
            return;
        } else if (availableChannels.size() <= 1) {
            VCProto.PaymentChannel onlyChannel = availableChannels.get(0).channel;
            // For a single channel, display mode 1 still shows the picker and any other mode
            // launches it directly; a clone with no bound channel launches directly.
            forceChannelPicker = onlyChannel != null && onlyChannel.displayMode == 1;
        }

        if (forceChannelPicker) {
            PaymentSelectFragment df = PaymentSelectFragment.newInstance(availableChannels, sku);
            // Both this and the direct launch need a fragment manager from the builder.
            df.show(fragmentManager, PaymentSelectFragment.class.getSimpleName());
        } else {
            // The direct launch gets the manager's fragment manager and no dismissible, and is
            // logged with the root displaymode 0.
            PaymentChannelBase channel = availableChannels.get(0);
            channel.fragmentManager = fragmentManager;
            channel.startPayment(context, sku, null);
            EventLogger.logDirectLaunchPayment(sku.getProductId(), channel.params, "displaymode 0");
        }
    }

    public final void purchaseWithGooglePay(SkuItem sku, String root) {
        // The template itself is used here, not a clone; if it is missing, the user only sees the
        // unavailable toast.
        PaymentChannelBase channel = channelMap.get("GOOGLEPAY");
        if (channel != null) {
            channel.startPayment(context, sku, null);
            EventLogger.logDirectLaunchPayment(sku.getProductId(), channel.params, root);
        } else {
            showPaymentUnavailable(sku, "googlePay not found", null);
        }
    }

    public final boolean isChannelUnavailable() {
        VCProto.PaymentChannelsV2Response response = channelLoader.cachedResponse;
        // Status 1 is the only usable value; a null response means the list has not loaded.
        return response == null || response.status != 1;
    }

    public final ChannelItem buildChannelItem(VCProto.PayInfo payInfo, VCProto.PaymentChannel channel,
                                              SkuItem sku, int id) {
        ChannelItem channelItem = new ChannelItem();
        int iconId;
        // GOOGLEPAY gets the Google icon and every other type the placeholder icon.
        switch (channel.channelType) {
            case "GOOGLEPAY":
                iconId = R.drawable.google_icon;
                break;
            default:
                iconId = R.drawable.ic_payment_placeholder;
                break;
        }
        channelItem.id = iconId;
        channelItem.name = channel.icon;
        if (payInfo != null) {
            // The reward is the channel's coin count minus the sku's: a PayInfo with 120 coins for
            // a 100-coin sku gives 20; with no PayInfo the field keeps its default.
            channelItem.rewardCoins = payInfo.counts - sku.getCounts();
        }
        // The id passed in (the clone's hash code, from startPurchase) becomes the item type.
        channelItem.type = id;

        return channelItem;
    }


    public void release() {
        for (String key : channelMap.keySet()) {
            PaymentChannelBase channel = channelMap.get(key);
            if (channel != null) {
                channel.reset();
            }
        }
        // activeChannels is reset but not emptied, so a later release resets the same clones
        // again.
        for (PaymentChannelBase channel : activeChannels) {
            channel.reset();
        }
        // With context null, dispatchSetupResult does nothing and showPaymentUnavailable shows no
        // toast.
        context = null;
        PaymentChannelManager loader = channelLoader;
        // The loader is a shared singleton, so this cancels its pending request for every user of
        // it.
        Disposable loadDisposable = loader.disposable;
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loader.disposable = null;
        }

        dismissLoading();

        // Completed last, so a loader callback arriving later sees hasComplete and publishes
        // nothing.
        resultSubject.onComplete();
    }

    /**
     * Setup finished after resultSubject closed, so no purchase waits on it: a manager that still
     * has its context and a selected sku starts that purchase again; a released one does nothing.
     */
    public final void dispatchSetupResult() {
        // All four must hold: not released, a sku chosen, a setup result present and that result a
        // success.
        if (context != null && selectedSku != null && pendingState != null && pendingState.isSuccess()) {
            startPurchase(selectedSku);
        }
    }

    public final void showLoading() {
        if (loadingDialog == null) {
            LoadingDialog newLoadingDialog = loadingDialog = new LoadingDialog(context);
            // Cancelling the dialog disposes every wait, so a cancelled purchase never resumes
            // when its state arrives.
            DialogInterface.OnCancelListener listener = cancelledDialog -> clearSubscriptions();
            Dialog dialog = newLoadingDialog.dialog;
            if (dialog != null) {
                dialog.setOnCancelListener(listener);
            }
        }
        // The dialog is built once and reused; dismissLoading sets the field back to null for the
        // next call.
        loadingDialog.show(true);
    }

    public final void dismissLoading() {
        // Subscriptions are cleared first, so closing the dialog by any path also ends every
        // pending wait.
        clearSubscriptions();

        LoadingDialog currentDialog = loadingDialog;
        if (currentDialog != null) {
            try {
                if (currentDialog.dialog != null && currentDialog.dialog.isShowing()) {
                    currentDialog.dialog.dismiss();
                }
            } catch (Exception e) {

            }
        }
        loadingDialog = null;
    }

    public void showPaymentUnavailable(SkuItem skuItem, String reason, String errorId) {
        // The reason is logged every time; the toast appears only when the context is a valid
        // activity.
        EventLogger.logPaymentChannelFailed(reason, errorId);

        Context context = this.context;
        if (context instanceof Activity && UIHelper.isValidActivity(context)) {
            UIHelper.showToast(this.context.getResources().getString(R.string.payment_unavailable));
        }
    }

    public final Disposable subscribeResult(Predicate<PurchaseState> predicate, Consumer<PurchaseState> onNext) {
        Observable<PurchaseState> filtered = resultSubject
                .filter(predicate)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // ObservableDetach is the operator behind onTerminateDetach, which drops references to the
        // consumer once the subscription ends or is disposed; errors go to the ignoring consumer.
        Disposable s = new io.reactivex.internal.operators.observable.ObservableDetach<>(filtered)
                .subscribe(onNext, ErrorIgnoringConsumer.INSTANCE);
        disposables.add(s);
        return s;
    }

    public final void clearSubscriptions() {
        // Disposes every tracked subscription, then empties the list so a later clear does not
        // touch them again.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }

    public void resumeChannels() {
        // Only the templates are resumed; the clones in activeChannels are not.
        for (String key : channelMap.keySet()) {
            PaymentChannelBase channel = channelMap.get(key);
            if (channel != null) {
                channel.onResume();
            }
        }
    }

}
