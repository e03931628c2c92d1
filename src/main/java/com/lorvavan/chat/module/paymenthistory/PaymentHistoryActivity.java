/*
 * Shows the payment-history web page for a URL passed in the intent. init checks the URL, wires a
 * JsInteractive object and a PageEventClient into the WebView, shows the loading overlay and
 * requests a payment token; success and error both end in loadPage. Page start and finish then
 * show and hide the overlay, and back presses walk the WebView history first. The activity listens
 * to BlockDialogManager from init until onDestroy, which also detaches the page-event client and
 * releases the WebView.
 */
package com.lorvavan.chat.module.paymenthistory;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;


import app.analytics.EventLogger;
import app.binding.PaymentHistoryView;
import app.session.SessionManager;
import app.webview.PageEventClient;
import app.webview.WebViewSetup;

import app.webview.UrlBuilder;

import util.FileUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.dialog.BlockDialogManager;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import hg.JsInteractive;
import hg.JsInteractiveListener;

import app.error.LoadError;

import com.lorvavan.chat.protocol.nano.VCProto;

import net.aihelp.config.ApiConfig;
import net.aihelp.init.AIHelpSupport;

import params.EventParams;

import ug.PayHelpSupport;

import java.util.LinkedHashMap;

/**
 * 支付记录列表
 */
public class PaymentHistoryActivity extends VideoChatActivity<PaymentHistoryView> implements BlockDialogManager.ManagerListener, JsInteractiveListener, PageEventClient.PageListener {
    public static final int DEFAULT_MODE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int defaultValue = 0;
    /**
     * Address read from the target_url extra; when it is null or empty, init shows a toast and
     * finishes.
     */
    public String targetUrl = null;
    /** The same page address, under the name the token answer's handler reads. */
    public String pageUrl = null;
    /** The payment-history token of the user; empty when the request failed. */
    public String token = "";
    public String pageTitle;
    public JsInteractive jsInteractor = null;
    /**
     * Reports page start and finish back to this activity; onDestroy clears its listener so late
     * callbacks no longer reach it.
     */
    public PageEventClient jsBridge;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_payment_history;
    }

    @Override
    public final String getPageTitle() {
        return pageTitle;
    }

    @Override
    public final void init() {
        // Removed again in onDestroy; the manager's close callback, onClosed, finishes this
        // screen.
        BlockDialogManager.getInstance().listeners.add(this);
        UIHelper.setStatusBarHeight(binding.statusBar);

        Intent intent = getIntent();
        try {
            targetUrl = intent.getStringExtra("target_url");
            pageUrl = targetUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // TextUtils.isEmpty is true for both null and an empty string; the return keeps the
        // WebView setup from running on a finishing activity.
        if (TextUtils.isEmpty(targetUrl)) {
            Toast.makeText(getApplicationContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        WebView webView = binding.webView;
        jsInteractor = new JsInteractive(this);
        LinkedHashMap jsInterfaces = new LinkedHashMap();
        jsInterfaces.put("jsInteractive", jsInteractor);

        jsBridge = new PageEventClient(this);
        WebViewSetup.attach(webView, jsInterfaces, null, jsBridge);

        webView.setBackgroundColor(Color.WHITE);

        binding.loadingView.loadingText.setText(R.string.loading);
        // Shows the loading overlay before the payment-token request. Both callbacks below handle
        // the result and the error.
        showLoading(true);
        // The request is tied to the activity lifecycle token. On error the token keeps whatever
        // value it already had, which is empty on the first init but may be an older token after
        // onNewIntent.
        FileUtils.subscribe(ApiProvider.requestPaymentToken(), getLifecycleToken(), response -> {
            // On failure the token is an empty string and the page still loads.
            VCProto.PaymentHistoryTokenResponse tokenResponse = (VCProto.PaymentHistoryTokenResponse) response;
            // Only status 1 keeps the server's token; a null response or any other status stores
            // an empty token.
            token = tokenResponse != null && tokenResponse.status == 1 ? tokenResponse.token : "";
            loadPage();
        }, error -> loadPage());

        EventLogger.logEvent("event_payment_history_page_show");
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets init read the new target_url; init then runs the whole setup
        // again, including a fresh token request and page-show event.
        setIntent(intent);

        init();
    }

    @Override
    public final void onBackPressed() {
        if (binding == null) {
            super.onBackPressed();
        } else {
            // Back first steps through pages inside the WebView; only when it has no history does
            // the activity itself close.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (binding != null) {
            binding.webView.onResume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (binding != null) {
            binding.webView.onPause();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BlockDialogManager.getInstance().removeListener(this);
        if (jsBridge != null) {
            // Cleared before the binding check, so the client stops calling back even if no
            // binding exists.
            jsBridge.listener = null;
        }
        if (binding == null) {
            return;
        }
        // Runs only with a binding; UIHelper.fixWebViewLeak gets the WebView, its container and
        // the script object.
        UIHelper.fixWebViewLeak(binding.webView, binding.webContainer, jsInteractor);
    }

    @Override
    public final void onClosed() {
        finish();
    }

    @Override
    public final void openPayHelp(String orderId, EventParams eventReportParams) {
        String currentJid = SessionManager.getCurrentJid();
        if (!TextUtils.isEmpty(currentJid)) {
            // Keeps only the part before the first @. For example, a jid 123@host with order A9
            // gives uid 123_order_A9, and a jid without @ is used whole.
            int atIndex = currentJid.indexOf("@");
            if (atIndex >= 0 && atIndex < currentJid.length()) {
                currentJid = currentJid.substring(0, atIndex);
            }
        }
        String uid = currentJid + "_order_" + orderId;
        PayHelpSupport.ensureInit();
        // Any Throwable from loading the message, updating user info or showing the help screen is
        // printed, and then the click event is not sent.
        try {
            String welcomeMsg = App.instance.getString(R.string.recharge_auto_recevie_message);

            PayHelpSupport.updateUserInfo(eventReportParams, uid, welcomeMsg);

            ApiConfig.Builder builder = new ApiConfig.Builder();
            builder.setEntranceId(PayHelpSupport.EVENT_NAME).setWelcomeMessage(welcomeMsg);
            AIHelpSupport.show(builder.build());

            EventParams params = EventLogger.createBaseParams();
            params.put("uid", uid);
            params.put("source", "payment_history");

            EventLogger.sendEvent("event_pay_help_click", params);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    @Override
    public final void loadError(LoadError error) {

    }

    @Override
    public final void reloadPage() {
        // WebView methods must run on the UI thread, so the reload is posted there and skipped
        // when no binding exists.
        runOnUiThread(() -> {
            if (binding != null) {
                binding.webView.reload();
            }
        });
    }

    @Override
    public final void pageStarted(String url) {
        if (binding != null) {
            binding.loadingView.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /** The token request answered: the loading overlay goes and the page shows. */
    public final void refreshViews() {
        hideLoading();
    }

    /** The token request failed: the page shows without a token. */
    public final void showContent() {
        refreshViews();
    }

    /**
     * Hides the request's loading overlay and loads the page. Nothing happens until the binding
     * exists, and exceptions while loading are printed and not rethrown.
     */
    public final void loadPage() {
        // hideLoading runs before the binding check, so the overlay goes even when the page can't
        // load.
        hideLoading();
        if (binding != null) {
            try {
                binding.webView.loadUrl(UrlBuilder.build(targetUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void pageFinished(String url) {
        if (binding != null) {
            binding.loadingView.getRoot().setVisibility(View.GONE);
        }
    }

}
