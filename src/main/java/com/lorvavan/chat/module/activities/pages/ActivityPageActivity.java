/*
 * Shows a web page whose URL and title arrive as intent extras, inside the app's header and with a
 * retry view for failures. init reads the extras, gives a JS handler object, a PageEventClient and
 * a ProgressChromeClient to WebViewSetup.attach, and then calls loadPage. loadPage appends
 * platform, user jid and app language to the URL. Page events drive a LoadTimer, which pageStarted
 * starts, onLoadingFinished marks and pageFinished reports. Bridge callbacks that touch the
 * WebView run through runOnUiThread. onDestroy clears the listener fields on the timer, bridge and
 * client before handing the WebView to UIHelper.fixWebViewLeak.
 */
package com.lorvavan.chat.module.activities.pages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import app.binding.ActivityPageBinding;
import app.session.SessionManager;
import app.webview.PageEventClient;
import app.webview.ProgressChromeClient;
import app.webview.WebViewSetup;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.dialog.BlockDialogManager;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.LocaleSetter;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.error.LoadError;

import webpage.JsInteractiveHandler;
import webpage.LoadTimer;
import webpage.PageCallback;
import webpage.WebPageCallback;

import java.util.LinkedHashMap;

public class ActivityPageActivity extends VideoChatActivity<ActivityPageBinding> implements BlockDialogManager.ManagerListener, PageCallback, PageEventClient.PageListener {

    /**
     * Stays null until init reads the "target_url" extra, and onTitleChanged compares page titles
     * against it.
     */
    public String targetUrl = null;
    public JsInteractiveHandler jsInteractive = null;
    public PageEventClient webBridge;
    public LoadTimer loadTimer;
    public ProgressChromeClient webClient;


    /** Opens the activity page at url under the given title. */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, ActivityPageActivity.class);
        // These extra keys must match the ones init reads with getStringExtra.
        intent.putExtra("target_url", url);
        intent.putExtra("target_title", title);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_activity_page;
    }

    @Override
    public final String getPageName() {
        return "activity_list";
    }

    @Override
    public final void init() {
        loadTimer = new LoadTimer(this);
        // onNewIntent runs init again, so this registration and all the setup below happen once
        // per delivered intent; onDestroy removes the listener.
        BlockDialogManager.getInstance().listeners.add(this);
        UIHelper.setStatusBarHeight(binding.statusBarSpace);
        UIHelper.fixStatusBar(binding.statusBar);
        UIHelper.fixStatusBar(binding.header);
        binding.header.hideAvatar();
        Intent intent = getIntent();
        // If reading the extras throws, the error is only printed and targetUrl keeps its earlier
        // value, which is null on first launch, so the emptiness check below stops the page.
        try {
            targetUrl = intent.getStringExtra("target_url");
            binding.header.setTargetName(intent.getStringExtra("target_title"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or empty URL shows a toast and closes the page before any WebView wiring, so
        // webBridge and webClient can still be null when onDestroy runs, which is why it
        // null-checks them.
        if (!!TextUtils.isEmpty(targetUrl)) {
            Toast.makeText(App.instance.getApplicationContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        WebView webView = binding.webView;

        jsInteractive = new JsInteractiveHandler(this);
        // Maps a name to each bridge object handed to WebViewSetup.attach; the LinkedHashMap keeps
        // insertion order.
        LinkedHashMap<String, Object> jsObjMap = new LinkedHashMap<>();
        jsObjMap.put("jsInteractive", jsInteractive);

        webBridge = new PageEventClient(this);
        // Page events reach this activity two ways: through webBridge as a PageListener and
        // through the WebPageCallback wrapper as a PageCallback.
        webClient = new ProgressChromeClient(new WebPageCallback(this));
        WebViewSetup.attach(webView, jsObjMap, webClient, webBridge);
        webView.setBackgroundColor(Color.WHITE);
        loadPage();
        Drawable drawable = getResources().getDrawable(R.drawable.ic_vector_nav_back_white);
        // Auto-mirroring flips the back arrow so it points the right way in right-to-left layouts.
        if (UIHelper.isRTL(this) && drawable != null) {
            drawable.setAutoMirrored(true);
        }
        binding.closeIcon.setImageDrawable(drawable);
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWebBackPressed();
            }
        });
        binding.emptyView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty view is hidden before reloading so the page shows; loadError makes it
                // visible again if the load fails.
                binding.emptyView.setVisibility(View.GONE);
                loadPage();
            }
        });
    }

    public final void loadPage() {
        binding.webView.loadUrl(buildPageUrl(targetUrl));
        // The start time is taken in nanoseconds right after loadUrl, so LoadTimer measures from
        // this request.
        loadTimer.requestStartTime = System.nanoTime();
    }

    public static String buildPageUrl(String targetUrl) {
        // Uses "&" when the URL already has a query. For example "host/page" becomes
        // "host/page?plat=android&jid=J&lang=en", and "host/page?a=1" becomes
        // "host/page?a=1&plat=android&jid=J&lang=en".
        return targetUrl + (targetUrl.contains("?") ? "&" : "?") + "plat=android&jid=" + SessionManager.getCurrentJid()
                + "&lang=" + LocaleSetter.getInstance().getAppLocale().getLanguage();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to run before init, because init reads the new URL and title through
        // getIntent.
        setIntent(intent);
        init();
    }

    @Override
    public final void onDestroy() {
        // Nulling these callback fields keeps the timer, bridge and client from calling back into
        // this destroyed activity.
        super.onDestroy();
        BlockDialogManager.getInstance().removeListener(this);
        if (loadTimer != null) {
            loadTimer.callback = null;
        }
        if (webBridge != null) {
            webBridge.listener = null;
        }
        if (webClient != null) {
            webClient.progressListener = null;
        }
        if (binding == null) {
            return;
        }
        UIHelper.fixWebViewLeak(binding.webView, binding.webContainer, jsInteractive);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (binding == null) {
            return;
        }
        // Forwards the activity lifecycle to the WebView; onPause does the same in the other
        // direction.
        binding.webView.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (binding == null) {
            return;
        }
        binding.webView.onPause();
    }

    @Override
    public void onWebBackPressed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Back steps through the WebView history first and closes the activity only when
                // there is no earlier page.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onRetryClicked() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.webView.reload();
            }
        });

    }

    @Override
    public void onReloadRequested() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.webView.reload();
            }
        });
    }

    /**
     * Load results
     */

    @Override
    public void pageStarted(String url) {
        // Starts the load timing. onLoadingFinished marks the end, and pageFinished then reports
        // the result.
        loadTimer.onPageStarted();
    }

    @Override
    public void pageFinished(String url) {
        loadTimer.report();
    }

    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void onLoadingFinished() {
        loadTimer.onPageFinished();
    }

    @Override
    public void loadError(LoadError error) {
        error.toString();
        if (binding == null) {
            return;
        }
        // Picks the empty-view message: a no-network state when there is no connection, otherwise
        // a generic load failure.
        if (DimenUtils.isNoNetwork(this)) {
            binding.emptyView.showNoNetWork();
        } else {
            binding.emptyView.showLoadFail();
        }
    }


    @Override
    public void onScriptMessage(final String script) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (App.instance != null) {
                    try {
                        // Runs the script with no result callback. Any exception is swallowed, and
                        // nothing runs when App.instance is null.
                        binding.webView.evaluateJavascript(script, null);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void onClosed() {
        finish();
    }

    @Override
    public void onTitleChanged(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ignores titles that equal the target URL or are plain http URLs, so the header
                // keeps the intent title when the page has no real title of its own.
                if (TextUtils.equals(title, targetUrl) || UrlUtils.isLegalHttpUrl(title)) {
                    return;
                }
                binding.header.setTargetName(title);
            }
        });
    }

}
