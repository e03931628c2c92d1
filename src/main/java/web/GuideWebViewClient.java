package web;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvavan.chat.module.guide.GuideFilterActivity;

/**
 * The guide page's loading: once the page has loaded the 20-second timeout (10030) is dropped and
 * the loading view hides; a failed load of the page itself tells the guide screen (10040), which
 * goes home.
 */
public class GuideWebViewClient extends WebViewClient {
    public final GuideFilterActivity activity;

    public GuideWebViewClient(GuideFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.mHandler != null) {
            activity.mHandler.removeMessages(10030);
        }
        activity.hideLoading();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            loadFailed();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadFailed();
        }
    }

    private void loadFailed() {
        if (activity.mHandler != null) {
            activity.mHandler.removeMessages(10030);
            activity.mHandler.sendEmptyMessage(10040);
        }
    }
}
