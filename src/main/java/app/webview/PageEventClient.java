/*
 * Connects a WebView to a PageListener by relaying page start, page finish and main-frame load
 * errors, and decides where clicked links open. Links with http or https load in the same WebView,
 * and any other scheme is handed to the system as a view intent from the hosting activity. Both
 * shouldOverrideUrlLoading overloads share openUrl. The two onReceivedError overloads split by API
 * level so each error is reported once.
 */
package app.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvavan.chat.utility.UIHelper;

import app.error.LoadError;

/**
 * 页面事件回调
 */
public final class PageEventClient extends WebViewClient {
    public PageListener listener;

    public PageEventClient(PageListener listener) {
        this.listener = listener;
    }

    /**
     * http scheme 在 WebView 里展示，否则交给系统处理
     */
    public static boolean openUrl(WebView view, String url) {
        // Returning false lets the WebView handle the load itself; a null URL, a view without an
        // activity and a failed start all end there.
        if (url == null) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Loading explicitly and returning true keeps navigation inside this WebView in place
            // of the original load.
            view.loadUrl(url);
            return true;
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                Activity activity = UIHelper.getActivityFromView(view);
                if (activity == null) {
                    return false;
                }
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.pageStarted(url);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.pageFinished(url);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return openUrl(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Used from API 24 on, where the URL comes from the request object.
        String url = request.getUrl().toString();
        return openUrl(view, url);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
    }

    /**
     * 加载错误时回调
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request,
                                      WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures are reported, so a broken image or script does not mark the
        // whole page as failed. A null or empty description becomes "".
        if (listener != null && request.isForMainFrame()) {
            listener.loadError(new LoadError(error.getErrorCode(), TextUtils
                    .isEmpty(error.getDescription()) ? "" : error.getDescription().toString()));
        }
    }

    /**
     * 加载错误时回调
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // On M and later the newer overload reports errors, so returning here avoids a second
        // report of the same failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return;
        if (listener != null) {
            listener.loadError(new LoadError(errorCode, description));
        }
    }

    public interface PageListener {

        void pageStarted(String url);

        void loadError(LoadError error);

        void pageFinished(String url);
    }
}
