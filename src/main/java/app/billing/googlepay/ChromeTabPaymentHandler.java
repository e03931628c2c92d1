/*
 * Creates a payment order for a SKU and sends the user to pay it in a custom tab, a browser
 * payment screen or a UPI app chooser, depending on the order and on the installed apps.
 * startPayment disposes any earlier order request and unregisters any earlier tab session before
 * it asks for a new order. Its response callback picks the route. openChromeTab registers an
 * application-wide lifecycle listener that later triggers verification. TabSession holds the
 * extras bundle shared by verification logging and the result broadcast.
 */
package app.billing.googlepay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.billing.ui.intent.BrowserPaymentActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import app.chat.util.ChatUtils;
import app.analytics.EventLogger;
import app.payment.PaymentManager;
import app.payment.Dismissible;
import app.payment.PaymentObserver;
import app.session.SessionManager;
import app.notify.ImageLoader;
import app.phone.binding.ActivityLifecycleListener;
import com.lorvavan.chat.module.billing.ui.intent.UpiPayFragment;
import com.lorvavan.chat.module.billing.util.BillingBroadcastHelper;
import com.video.chat.util.browser.CustomTabsCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChromeTabPaymentHandler extends PaymentChannelBase {
    /**
     * Pending create-order subscription; it is disposed before a new order is requested and on
     * reset, so a late response from an older request cannot start a second payment flow.
     */
    public Disposable orderRequest;
    /**
     * Latest custom-tab session; its lifecycle listener is unregistered before each new payment,
     * on reset, and when the tab falls back to app selection.
     */
    public TabSession tabSession;

    public ChromeTabPaymentHandler(Context context, PaymentObserver listener) {
        super(context, listener);
    }

    @Override
    public void startPayment(Context context, SkuItem skuItem, Dismissible dismissible) {
        if (!isValidSku(skuItem)) {
            ((PaymentManager) listener).showPaymentUnavailable(skuItem, "invalid skuItem", null);
            return;
        }

        // The old request is cancelled and the old tab listener removed before showing loading, so
        // at most one order flow of this handler stays active.
        if (orderRequest != null) {
            // clear last request task
            orderRequest.dispose();
        }
        if (tabSession != null) {
            tabSession.unregisterCallbacks();
        }

        showLoading();
        Bundle params = buildParams(skuItem, null);
        orderRequest = requestOrder(params,
                null, orderResponse -> {
            // Loading is dismissed in both the response and the error callback, so the spinner
            // closes on every outcome.
            dismissLoading();
            // Only status 1 counts as a created order; a null response or any other status, such
            // as 0, ends the flow as unavailable.
            if (orderResponse == null || orderResponse.status != 1) {
                EventLogger.logPaymentCreateOrder("failed", params, "error response", null);
                ((PaymentManager) listener).showPaymentUnavailable(skuItem, "error response", null);
                return;
            }

            // create order success
            params.putString("orderId", orderResponse.orderId);
            // Logged after orderId is added, so the success event carries the order id.
            EventLogger.logPaymentCreateOrder("success", params, null, null);

            if (TextUtils.isEmpty(orderResponse.intentString)) {
                // no intent in the order: open the payment page in a custom tab
                openChromeTab(skuItem, orderResponse, new ChannelWrapper(this));
                return;
            }

            // order carries an intent: look for installed apps that can handle it
            List<String> validPackages = resolveIntentApps(this.context);
            if (validPackages != null && !validPackages.isEmpty()) {
                // A false return means no fragment manager could be found for the chooser dialog.
                if (!launchBrowserPayment(validPackages, skuItem, orderResponse)) {
                    ((PaymentManager) listener).showPaymentUnavailable(skuItem, "fragment manager null", null);
                }
            } else {
                // No matching app: fall back to the custom tab with a null callback, so its
                // fallback shows only the not-installed toast.
                openChromeTab(skuItem, orderResponse, null);
            }
        }, throwable -> {
            dismissLoading();
            ((PaymentManager) listener).showPaymentUnavailable(skuItem, "create order failed", throwable.toString());
            EventLogger.logPaymentCreateOrder("failed", params, "create order failed", throwable.toString());
        });
    }

    @Override
    public void reset() {
        super.reset();
        if (orderRequest != null) {
            orderRequest.dispose();
        }
        if (tabSession != null) {
            tabSession.unregisterCallbacks();
        }
    }

    @Override
    public PaymentChannelBase clone() {
        // The clone shares context, listener, channel and fragment manager and copies params, but
        // starts with no pending order request and no tab session.
        ChromeTabPaymentHandler handler =
                new ChromeTabPaymentHandler(context, listener);
        handler.bindChannel(channel);
        handler.params.putAll(params);
        handler.fragmentManager = fragmentManager;
        return handler;
    }

    public final void openChromeTab(final SkuItem skuItem, final VCProto.PaymentOrderResponse orderResponse,
                                    final PaymentCallback callback) {
        // chrome tab payment params
        Bundle bundle = ChatUtils.withOrderResponse(buildParams(skuItem, null), null, orderResponse);
        // The session records the launching activity's simple class name; TabLifecycleListener
        // compares resumed activities against it to detect the return from the browser.
        tabSession = new TabSession((Activity) context, bundle, null);
        tabSession.lifecycleCallback = new TabLifecycleListener(tabSession);
        // Registered on the whole application, so it stays active until unregisterCallbacks runs.
        App.instance.registerActivityLifecycleCallbacks(tabSession.lifecycleCallback);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder colorParams = new CustomTabColorSchemeParams.Builder();
        // -1 is an opaque white toolbar
        colorParams.setToolbarColor(-1);
        intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON",
                BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.ic_bar_back));
        // A fresh intent never has this key, so it is always added; the key must be present, even
        // with a null binder, for a browser to treat the intent as a custom tab.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // With the builder set to -1 above, the color is non-null and the toolbar extra is always
        // written.
        Integer toolbarColor = colorParams.build().toolbarColor;
        Bundle colorExtras = new Bundle();
        if (toolbarColor != null) {
            colorExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(colorExtras);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Copies the extras gathered on the plain intent into the CustomTabsIntent's own intent.
        customTabsIntent.intent.putExtras(intent);

        CustomTabsCallback customTabCallback = new CustomTabsCallback() {
            @Override
            public void onTabOpened(Activity activity, Uri uri) {
                // exactly one custom tab package found: open the payment URL with it directly
                final ArrayList<String> customTabsPackages =
                        (ArrayList<String>) ImageLoader.getCustomTabPackages(activity);
                if (customTabsPackages.size() == 1) {
                    // redirect to custom tab package
                    bundle.putString("package_name", customTabsPackages.get(0));
                    EventLogger.logPaymentBrowserLaunch(bundle, skuItem.getProductId(),
                            "ChromeTab callback", true);
                    Intent innerIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(orderResponse.targetURL));
                    innerIntent.setPackage(customTabsPackages.get(0));
                    try {
                        context.startActivity(innerIntent);
                    } catch (Exception e) {
                        ((PaymentManager) listener).showPaymentUnavailable(skuItem,
                                "can not startActivity", e.toString());
                    }
                } else {
                    // Zero or several packages: the listener is removed so returning to the app
                    // does not trigger order verification.
                    if (tabSession != null) {
                        tabSession.unregisterCallbacks();
                    }
                    if (callback != null) {
                        // The cast holds because startPayment passes only a ChannelWrapper or null
                        // as the callback.
                        ChannelWrapper wrapper = (ChannelWrapper) callback;
                        PaymentChannelBase handler = wrapper.handler;
                        List<String> validPackages = handler.resolveIntentApps(handler.context);
                        if (validPackages != null && !validPackages.isEmpty()) {
                            if (!wrapper.handler.launchBrowserPayment(validPackages, skuItem, orderResponse)) {
                                ((PaymentManager) wrapper.handler.listener).showPaymentUnavailable(skuItem,
                                        "fragment manager null", null);
                            }
                        } else {
                            // Reached when the order has no intent and no app can handle payment.
                            Toast.makeText(App.instance, R.string.upi_app_not_installed, Toast.LENGTH_SHORT).show();
                            EventLogger.logPaymentNotInstalled(wrapper.handler.params, skuItem.getProductId());
                        }
                    } else {
                        Toast.makeText(App.instance, R.string.upi_app_not_installed, Toast.LENGTH_SHORT).show();
                        EventLogger.logPaymentNotInstalled(params, skuItem.getProductId());
                    }
                }
            }
        };
        ImageLoader.openCustomTab((Activity) context, customTabsIntent,
                Uri.parse(orderResponse.targetURL), customTabCallback, bundle, skuItem.getProductId());
    }

    public boolean launchBrowserPayment(List<String> validPackages, SkuItem skuItem,
                                        VCProto.PaymentOrderResponse orderResponse) {
        boolean result = true;
        // When findDirectApp returns a package, the payment opens with it directly and the chooser
        // is skipped.
        final String gShortName = findDirectApp(validPackages);
        if (!TextUtils.isEmpty(gShortName)) {
            // use direct valid app
            Bundle directBundle = buildParams(skuItem, gShortName);
            EventLogger.logPaymentBrowserLaunch(directBundle, skuItem.getProductId(), "browser", true);
            BrowserPaymentActivity.start(context, directBundle, orderResponse);
        } else {
            // launch upi select dialog
            if (fragmentManager == null) {
                if (context instanceof VideoChatActivity) {
                    fragmentManager = ((VideoChatActivity) context).getSupportFragmentManager();
                }
            }
            if (fragmentManager == null) {
                result = false;
            } else {
                UpiPayFragment dialog =
                        UpiPayFragment.newInstance(new ArrayList<>(validPackages),
                                this, skuItem, channel.icon, orderResponse);
                dialog.show(fragmentManager, UpiPayFragment.class.getSimpleName());
                EventLogger.logPaymentChooseAppPage(params, skuItem.getProductId());
            }
        }
        // True for both the direct launch and the shown chooser; false only when no fragment
        // manager exists.
        return result;
    }

    /**
     * Pays the created order with the app the user picked in the chooser: the same launch as the
     * direct-app path of launchBrowserPayment, with that app's package.
     */
    public void payWithOrder(String packageName, SkuItem skuItem, VCProto.PaymentOrderResponse orderResponse,
                             boolean autoLaunch) {
        Bundle bundle = buildParams(skuItem, packageName);
        // autoLaunch is only passed to the log event here; the launch itself is the same either
        // way.
        EventLogger.logPaymentBrowserLaunch(bundle, skuItem.getProductId(), "choose_app", autoLaunch);
        BrowserPaymentActivity.start(context, bundle, orderResponse);
    }

    /**
     * Marker type with no methods; openChromeTab casts any non-null instance to ChannelWrapper.
     */
    public interface PaymentCallback {
    }

    @Override
    public void initialize() {

    }

    @Override
    public String getChannelType() {
        return "BROWSER";
    }

    /**
     * Keeps the state of one custom-tab payment: the activity to watch for and the extras bundle
     * that verification and result reporting write to.
     */
    public static class TabSession {

        public final String activityName;
        public final Bundle extras;
        public ActivityLifecycleListener lifecycleCallback;

        public TabSession(Activity activity, Bundle extras, ChannelWrapper callback) {
            this.activityName = activity.getClass().getSimpleName();
            this.extras = extras;
        }

        public void onVerifyResponse(VCProto.PaymentVerifyResponse verifyResponse) throws Exception {
            String result;
            String message;
            // Success needs all three: a non-null response, status 1 and payStatus "TXN_SUCCESS";
            // status 1 with any other payStatus is reported as failed with message "exception".
            if (verifyResponse!= null && verifyResponse.status == 1
                    && TextUtils.equals(verifyResponse.payStatus, "TXN_SUCCESS")) {
                // The account info is saved only on success, before the result is broadcast.
                SessionManager.getInstance().saveAccountInfo(verifyResponse.accountInfo);

                result = "success";
                message = "success";
            } else {
                result = "failed";
                message = "exception";
            }
            reportResult(result, message);

            extras.putString("from", "chromeTab");
            EventLogger.logOtherPaymentVerify(result, null,
                    null, extras);
        }

        public void onVerifyError(Throwable throwable) throws Exception {
            extras.putString("from", "chromeTab");
            EventLogger.logOtherPaymentVerify("failed", "verify failed",
                    throwable == null ? "" : throwable.getMessage(), extras);

            reportResult("failed", "exception");
        }

        public final void reportResult(String result, String msg) {
            // Writes into the shared extras, so these keys stay in the bundle for any later
            // logging on the same session.
            extras.putString("extra_result", result);
            extras.putString("extra_msg", msg);
            BillingBroadcastHelper.getInstance().sendResult(extras);
        }

        public void unregisterCallbacks() {
            // Does nothing if no listener was attached; it may be called more than once for the
            // same session.
            if (lifecycleCallback != null) {
                App.instance.unregisterActivityLifecycleCallbacks(lifecycleCallback);
            }
        }
    }
}
