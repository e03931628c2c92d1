/*
 * Feeds WebView load progress to a ProgressListener and shows JavaScript alerts as native dialogs.
 * Progress below 100 shows the bar with the new value, and reaching 100 hides it.
 */
package app.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

/**
 * 页面加载进度显示
 */
public final class ProgressChromeClient extends WebChromeClient {
    public ProgressListener progressListener;

    public ProgressChromeClient(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressListener != null) {
            // Exactly 100 hides the bar without a final setProgress call; any other value, 0
            // included, shows it.
            if (newProgress == 100) {
                progressListener.setProgressVisibility(View.GONE);
            } else {
                progressListener.setProgressVisibility(View.VISIBLE);
                progressListener.setProgress(newProgress);
            }
        }
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    /**
     * JavaScript 窗口控制，这里的弹框用Android的对话框取代
     */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The dialog cannot be cancelled, so OK is the only way out, and its listener confirms the
        // result. Returning true tells the WebView the alert is handled here, and the page waits
        // for that confirm.
        final Activity adaptedActivity = UIHelper.getActivityFromView(view);
        new AlertDialog.Builder(adaptedActivity)
                .setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.ok, new JsConfirmClickListener(result))
                .show();
        return true;
    }
}
