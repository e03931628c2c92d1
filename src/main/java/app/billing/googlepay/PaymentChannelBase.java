/*
 * Abstract base for one payment channel: a subclass supplies initialize, startPayment,
 * getChannelType and its own clone, and the base keeps a parameter bundle, a loading dialog and
 * the server's channel description once bindChannel sets it. The params bundle gets the channel
 * type in the constructor and is overwritten with the bound type and name by bindChannel.
 * buildParams copies it per order, and toRequestParams flattens the result for the order and
 * verify requests. For intent channels, resolveIntentApps and findDirectApp choose installed apps
 * from the bound config and log what they found. checkBackupChannel and payWithBackupChannel hand
 * a sku to the first backup channel, cloned from the PaymentManager's template map.
 */
package app.billing.googlepay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.billing.util.CheckResult;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.analytics.EventLogger;
import app.chat.util.ChatUtils;
import util.FileUtils;
import app.payment.Dismissible;
import app.payment.PaymentManager;
import app.payment.PaymentObserver;
import com.lorvavan.chat.module.billing.ui.intent.ChannelItem;
import app.ui.dialog.LoadingDialog;

import androidx.fragment.app.FragmentManager;

import com.lorvavan.chat.module.api.RequestParams;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class PaymentChannelBase {
    public final Context context;

    /**
     * Copied in by PaymentManager just before a direct launch or a backup payment; reset sets it
     * back to null.
     */
    public FragmentManager fragmentManager;

    /**
     * Null until bindChannel; every method that reads it checks for null first, so an unbound
     * channel just yields null results or no extra parameters.
     */
    public VCProto.PaymentChannel channel;

    public final PaymentObserver listener;

    /**
     * Created on first showLoading and set to null by dismissLoading, so the next showLoading
     * builds a fresh dialog.
     */
    public LoadingDialog loadingDialog;

    /**
     * Set by PaymentManager.buildChannelItem on each clone it puts in the picker.
     */
    public ChannelItem channelItem;

    /**
     * Template parameters of this channel; buildParams works on a copy, so the per-order keys
     * never stay in it.
     */
    public final Bundle params = new Bundle();

    public PaymentChannelBase(Context context, PaymentObserver listener) {
        this.context = context;
        this.listener = listener;

        // getChannelType runs here, before any subclass constructor body, so an override must not
        // depend on the subclass's own fields.
        params.putString("channel_type", getChannelType());
    }

    abstract public void initialize();

    abstract public void startPayment(Context context, SkuItem skuItem, Dismissible dismissible);

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show(false);
    }

    public void dismissLoading() {
        // The dismiss is wrapped so that an exception from it is swallowed; the field is still set
        // to null, and the next showLoading starts over.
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

    public Bundle buildParams(SkuItem skuItem, String packageName) {
        // The copy starts from the template keys; the sku fields and the bound channel's type and
        // name then overwrite keys of the same name, such as channel_type.
        Bundle data = new Bundle(params);
        data.putString("sku", skuItem.getProductId());
        data.putString("currency", skuItem.getCurrency());
        data.putString("price", skuItem.getPrice());
        data.putString("package_name", packageName);

        data.putFloat("extra_log_discount", skuItem.getLogPurchasediscount());

        if (channel != null) {
            data.putString("channel_type", channel.channelType);
            data.putString("channel_name", channel.channelName);
        }

        data.putDouble("extra_price_micros", ChatUtils.toMillions(skuItem.getPriceMicros()));

        return data;
    }

    public abstract String getChannelType();

    /**
     * Static helper: flattens the bundle with toRequestParams, then passes the API observable, the
     * lifecycle transformer and both consumers to FileUtils.subscribe and returns its Disposable
     * for the caller to hold.
     */
    public static Disposable requestOrder(Bundle params, com.trello.rxlifecycle2.LifecycleTransformer provider, Consumer<VCProto.PaymentOrderResponse> onSuccess, Consumer<Throwable> onError) {
        return FileUtils.subscribe(ApiProvider.requestPaymentOrder(toRequestParams(params)), provider, onSuccess, onError);
    }

    /**
     * Same path as requestOrder, for the verify call and its response type.
     */
    public static Disposable requestVerify(Bundle params, com.trello.rxlifecycle2.LifecycleTransformer provider, Consumer<VCProto.PaymentVerifyResponse> onSuccess, Consumer<Throwable> onError) {
        return FileUtils.subscribe(ApiProvider.requestPaymentVerify(toRequestParams(params)), provider, onSuccess, onError);
    }

    /** Every key of the bundle, as one request's named values. */
    public static RequestParams toRequestParams(Bundle params) {
        RequestParams requestParams = RequestParams.create();
        for (String key : params.keySet()) {
            // Each value goes in as the Object the bundle holds, so a float such as
            // extra_log_discount or the double extra_price_micros keeps its type.
            requestParams.put(key, params.get(key));
        }
        return requestParams;
    }

    @Override
    public PaymentChannelBase clone() {
        throw new UnsupportedOperationException();
    }

    /**
     * These getters read keys that PaymentManager.applyChannelExtras copies in from the purchase
     * extras; each returns null when the key was never set.
     */
    public String getSource() {
        return params.getString("source");
    }

    public String getRoot() {
        return params.getString("root");
    }

    public String getSourceType() {
        return params.getString("source_type");
    }

    public String getTargetJid() {
        return params.getString("targetJid");
    }

    public boolean isValidSku(SkuItem skuItem) {
        // A null sku and a sku with a null or empty product id both count as invalid.
        return skuItem != null && !TextUtils.isEmpty(skuItem.getProductId());
    }

    /**
     * No-op hook; PaymentManager.resumeChannels calls it on every template channel.
     */
    public void onResume() {

    }

    /**
     * Returns the packages that can handle the channel's intent URI, minus the block list,
     * ordered by the configured order list first.
     */
    public List<String> resolveIntentApps(Context context) {
        List<String> resolvedApps = null;
        if (channel != null && channel.intentConfig != null) {
            List<String> blockList = Arrays.asList(channel.intentConfig.appBlockList);
            int flags;
            // The android-app: URI form can be parsed only from API 22 on, so older devices accept
            // just the intent: form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                flags = Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME;
            } else {
                flags = Intent.URI_INTENT_SCHEME;
            }

            Intent intent = null;
            try {
                // A URI that fails to parse leaves intent null, which skips the whole lookup, and
                // the method returns null.
                intent = Intent.parseUri(channel.intentConfig.uRI, flags);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            if (intent != null) {
                List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, 0);

                String url = channel.intentConfig.uRI;
                Map<String, Object> eventParams = EventLogger.newParams();
                // This first event lists every package that resolved, before the block list and
                // duplicate removal are applied.
                if (resolveInfo != null) {
                    try {
                        JsonArray resolvePackagesArray = new JsonArray();
                        for (ResolveInfo resolve : resolveInfo) {
                            try {
                                resolvePackagesArray.add(resolve.activityInfo.packageName);
                            } catch (Exception ignored) {
                            }
                        }
                        eventParams.put("resolve_packages", resolvePackagesArray.toString());
                    } catch (Throwable ignored) {
                    }
                }
                eventParams.put("url", url);
                eventParams.put("channel_name", channel.channelName);
                eventParams.put("channel_type", channel.channelType);
                EventLogger.sendEvent("event_intent_resolved_packages", eventParams);

                if (!resolveInfo.isEmpty()) {
                    resolvedApps = new ArrayList<String>();
                    // Blocked packages are dropped and repeats keep their first position: resolved
                    // [a, b, a, c] with block list [b] gives [a, c].
                    for (ResolveInfo resolve : resolveInfo) {
                        String pkgName = resolve.activityInfo.packageName;
                        if (blockList.contains(pkgName)) {
                            continue;
                        }
                        if (!resolvedApps.contains(pkgName)) {
                            resolvedApps.add(pkgName);
                        }
                    }

                    url = channel.intentConfig.uRI;
                    // The second event logs the list after filtering, so the two events together
                    // show what the block list removed.
                    eventParams = EventLogger.newParams();
                    try {
                        JsonArray resolvePackagesArray = new JsonArray();
                        for (String pkg : resolvedApps) {
                            try {
                                resolvePackagesArray.add(pkg);
                            } catch (Exception ignored) {
                            }
                        }
                        eventParams.put("resolve_packages", resolvePackagesArray.toString());
                    } catch (Throwable ignored) {
                    }

                    eventParams.put("url", url);
                    eventParams.put("channel_name", channel.channelName);
                    eventParams.put("channel_type", channel.channelType);
                    EventLogger.sendEvent("event_intent_support_packages", eventParams);
                }
            }
        }

        // No parse, no match, or every match blocked all give null, never an empty list.
        if (resolvedApps == null || resolvedApps.isEmpty()) {
            return null;
        }

        if (null == channel || null == channel.intentConfig) {
            return null;
        }

        // Apps in the order list come first, in that list's order, and the rest keep their
        // resolved order: resolved [a, c, d] with order [d, x, a] gives res [d, a] and remaining
        // [c], so [d, a, c].
        List<String> orderApps = Arrays.asList(channel.intentConfig.appOrderList);

        List<String> res = new ArrayList<String>();

        List<String> remaining = new ArrayList<String>(resolvedApps);

        for (int i = 0; i < orderApps.size(); ++i) {
            String app = orderApps.get(i);
            if (resolvedApps.contains(app)) {
                // A name repeated in the order list is added only once.
                if (!res.contains(app)) {
                    res.add(app);
                }
                remaining.remove(app);
            }
        }
        res.addAll(remaining);

        return res;
    }

    /**
     * Returns the first entry of the config's directApps, in that list's order, that appears in
     * appList; for directApps [p, q] and appList [q, p] it returns p. With no bound config or no
     * direct apps it returns null without reading appList.
     */
    public String findDirectApp(List<String> appList) {
        if (channel != null && channel.intentConfig != null) {
            if (channel.intentConfig.directApps != null && channel.intentConfig.directApps.length > 0) {
                for (String app : channel.intentConfig.directApps) {
                    if (appList.contains(app)) {
                        return app;
                    }
                }
            }
        }

        return null;
    }

    /**
     * The spare entry is offered only when the bound channel names a backup channel; the reason
     * says why not, or carries the sku it would pay.
     */
    public CheckResult<String> checkBackupChannel(String sku) {
        if (channel == null || channel.backUpChannels == null || channel.backUpChannels.length == 0) {
            // Here the result carries the reason no_backup_channel instead of the sku.
            return new CheckResult<>("no_backup_channel", false);
        }
        return new CheckResult<>(sku, true);
    }

    /**
     * Pays the sku through the first backup channel, with a fresh copy of the manager's template
     * of that channel type; an unknown type or a missing backup does nothing.
     */
    public void payWithBackupChannel(SkuItem skuItem) {
        // Only a PaymentManager listener holds the template map, so any other listener ends the
        // call here; skuItem must be non-null because its product id is read.
        if (!(listener instanceof PaymentManager) || !checkBackupChannel(skuItem.getProductId()).success) {
            return;
        }
        // Only the first backup entry is tried, and any later ones are ignored.
        VCProto.PaymentChannel backup = channel.backUpChannels[0];
        PaymentChannelBase template = ((PaymentManager) listener).channelMap.get(backup.channelType);
        if (template == null) {
            return;
        }
        // The clone keeps the template unbound; the copy gets this channel's fragment manager and
        // the backup's type and name before starting, with no dismissible.
        PaymentChannelBase backupChannel = template.clone();
        backupChannel.fragmentManager = fragmentManager;
        backupChannel.bindChannel(backup);
        backupChannel.startPayment(context, skuItem, null);
    }

    /**
     * Called by PaymentManager.release; it clears the fragment manager and dialog but keeps the
     * bound channel and params.
     */
    public void reset() {
        fragmentManager = null;
        dismissLoading();
    }

    public void bindChannel(VCProto.PaymentChannel channel) {
        this.channel = channel;
        // Binding null clears the channel but leaves the previous type and name in params.
        if (channel != null) {
            params.putString("channel_type", channel.channelType);
            params.putString("channel_name", channel.channelName);
        }
    }
}
