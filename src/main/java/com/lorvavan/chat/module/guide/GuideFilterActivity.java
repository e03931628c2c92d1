/*
 * Shows a web guide page in a WebView and sends the user to the home screen once the page gives a
 * result, times out or fails to load. init increments a stored open count, sets up the WebView
 * with a JavaScript bridge named ClientJs, posts a 20-second timeout message and loads the URL
 * with a lang query parameter. Every outcome goes through handleMessage on a main-looper Handler:
 * what 10020 carries the page's result string, 10030 is the timeout and 10040 is a load error. If
 * the layout cannot be inflated, the guide is marked as shown and the activity jumps straight to
 * home.
 */
package com.lorvavan.chat.module.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.analytics.EventLogger;
import app.binding.GuideBinding;
import params.EventParams;
import prefs.AppPreferences;
import app.session.SessionManager;
import web.GuideWebChromeClient;
import web.GuideWebViewClient;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.LocaleSetter;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

public class GuideFilterActivity extends VideoChatActivity<GuideBinding> implements Handler.Callback {

    public static final int DEFAULT_FLAG = 0;

    /**
     * The URL passed here is read back in init and has the language query appended to it.
     */
    public static void start(Context context, String guideUrl) {
        context.startActivity(new Intent(context, GuideFilterActivity.class).putExtra("guideUrl", guideUrl));
    }

    /**
     * Set to the wall-clock time just before loadUrl is called in init.
     */
    public long loadStartTime = 0;
    /**
     * Created in init on the main looper with this activity as its callback, so handleMessage
     * always runs on the UI thread no matter which thread posts to it.
     */
    public Handler mHandler;

    /**
     * Registered on the WebView as ClientJs, so page scripts call these methods directly; each one
     * reads the open count that init has already incremented for this visit.
     */
    public final class JsBridge {

        @JavascriptInterface
        public void guideContinue(int guideId, String url) {

            // First visit example: the stored count goes from 0 to 1 in init, so this event is
            // sent with open_count 1.
            int openCount = AppPreferences.getInstance().getInt("guide_page_open_count");
            EventParams params = EventLogger.createBaseParams();
            params.put("user_jid", SessionManager.getCurrentJid());
            params.put("pull_url", url);
            params.put("guide_id", String.valueOf(guideId));
            params.put("open_count", openCount);
            EventLogger.sendEvent("event_guide_continue_click", params);
        }

        @JavascriptInterface
        public void guideShow(int guideId) {
            int openCount = AppPreferences.getInstance().getInt("guide_page_open_count");
            EventParams params = EventLogger.createBaseParams();
            params.put("user_jid", SessionManager.getCurrentJid());
            params.put("guide_id", String.valueOf(guideId));
            params.put("open_count", openCount);
            EventLogger.sendEvent("event_guide_show", params);
        }

        @JavascriptInterface
        public String getLocationCountry() {
            // Hands the country value straight back to the page as a string.
            return DimenUtils.getLocationCountry();
        }

        @JavascriptInterface
        public void guideResult(String string) {
            // WebView runs JavascriptInterface methods on its own background thread, so the result
            // is posted to the main-looper handler as message 10020 with the string as obj instead
            // of being handled here.
            mHandler.sendMessage(mHandler.obtainMessage(10020, string));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initBinding() {
        try {
            // If inflation throws, binding stays null and the catch below routes to home; init
            // checks for the same null.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        } catch (Exception ex) {
            // Marking the page as shown before leaving means a failed inflation counts as having
            // seen the guide.
            AppPreferences.getInstance().putBoolean("has_show_guide_filter_page", true);
            HomeActivity.startWithExtras(this, getIntent() == null ? null : getIntent().getExtras());
            finish();
        }
    }

    @Override
    public void init() {
        // Covers the failed inflation path; the return stops init from reaching binding.webView
        // below.
        if (binding == null) {
            AppPreferences.getInstance().putBoolean("has_show_guide_filter_page", true);
            HomeActivity.startWithExtras(this, getIntent() == null ? null : getIntent().getExtras());
            finish();
            return;
        }
        // Incremented once per init, so every event logged during this visit carries the same
        // count, e.g. a stored 2 becomes 3.
        int openCount = AppPreferences.getInstance().getInt("guide_page_open_count");
        openCount++;
        // This helper takes the value before the key, the reverse of getInt.
        AppPreferences.getInstance().putInt(openCount, "guide_page_open_count");

        String guideUrl = getIntent().getStringExtra("guideUrl");

        // The handler must exist before the bridge is added and before the timeout is posted,
        // because both post to it.
        mHandler = new Handler(Looper.getMainLooper(), this);
        FrameLayout.LayoutParams titleLayoutParams = (FrameLayout.LayoutParams) binding.webView.getLayoutParams();
        // Pushes the WebView below the status bar by the inset height.
        titleLayoutParams.topMargin = UIHelper.getInsetStatusBarHeight(this);
        binding.webView.setLayoutParams(titleLayoutParams);
        WebSettings ws = binding.webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(false);
        // With LOAD_NO_CACHE every open fetches the guide page fresh instead of reusing a cached
        // copy.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAllowFileAccess(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true);
        // Exposes JsBridge to the page's scripts as window.ClientJs.
        binding.webView.addJavascriptInterface(new JsBridge(), "ClientJs");
        binding.webView.setWebChromeClient(new GuideWebChromeClient());
        binding.webView.setWebViewClient(new GuideWebViewClient(this));
        // the page counts as timed out if it has not answered within 20 seconds
        mHandler.sendMessageDelayed(mHandler.obtainMessage(10030), 20000);
        loadStartTime = System.currentTimeMillis();
        // Example: an app locale of language en and country US gives guideUrl + "?lang=en_US";
        // because "?" is appended directly, guideUrl is expected to carry no query string of its
        // own.
        binding.webView.loadUrl(guideUrl + "?lang=" + LocaleSetter.getInstance().getAppLocale().getLanguage() + "_" + LocaleSetter.getInstance().getAppLocale().getCountry());
        showLoading();
    }

    /**
     * Back presses are swallowed, so the user leaves only through one of the outcomes in
     * handleMessage.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding can be null when inflation failed, so the WebView is torn down only if it
        // exists; clearCache(false) clears the in-memory cache but keeps disk files.
        if (binding != null) {
            if (binding.webView != null) {
                binding.webView.clearCache(false);
                binding.webView.removeAllViews();
                binding.webView.destroy();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Result path: logs the page's answer, stores it with the shown flag, cancels the pending
        // timeout and opens home.
        if (msg.what == 10020) {
            // result reported by the guide page
            String result = (String) msg.obj;
            int openCount = AppPreferences.getInstance().getInt("guide_page_open_count");
            EventParams params = EventLogger.createBaseParams();
            params.put("user_jid", SessionManager.getCurrentJid());
            params.put("type", result);
            params.put("open_count", openCount);
            EventLogger.sendEvent("event_guide_result", params);
            AppPreferences.getInstance().putString("guide_page_result", (String) msg.obj);
            AppPreferences.getInstance().putBoolean("has_show_guide_filter_page", true);
            // the page has answered: its timeout must not open home a second time
            mHandler.removeMessages(10030);
            HomeActivity.start(this);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
        } else if (msg.what == 10030) {
            // load timeout
            int openCount = AppPreferences.getInstance().getInt("guide_page_open_count");
            EventParams params = EventLogger.createBaseParams();
            params.put("user_jid", SessionManager.getCurrentJid());
            params.put("open_count", openCount);
            EventLogger.sendEvent("event_guide_load_time_out", params);
            HomeActivity.start(this);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
        } else if (msg.what == 10040) {
            // load error
            int openCount = AppPreferences.getInstance().getInt("guide_page_open_count");
            EventParams params = EventLogger.createBaseParams();
            params.put("user_jid", SessionManager.getCurrentJid());
            params.put("open_count", openCount);
            EventLogger.sendEvent("event_guide_load_error", params);
            // Cancels the pending 20-second timeout so a load error followed by the timeout does
            // not open home twice.
            mHandler.removeMessages(10030);
            HomeActivity.start(this);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
        }

        // Returning true for every what value, unknown ones included, marks the message as
        // handled.
        return true;
    }

    @Override
    public void showLoading() {
        // Only reached from init after the null check, so binding is set by then.
        binding.loadingView.changeVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loadingView.changeVisibility(View.GONE);
    }

}
