/*
 * Tracks web page load events for a WebPageDialog. Start and finish drive the dialog's load timer.
 * An error switches the empty view to a no-network or load-failed state and logs the error on the
 * timer activity's UI thread. Each step is skipped when its timer, binding or activity is missing.
 */
package app.ui.listeners;

import android.app.Activity;
import android.util.Log;

import app.binding.NearbyBinding;
import app.pageload.LoadTimer;
import app.web.LoadError;
import app.webview.PageEventClient;

import com.lorvavan.chat.App;
import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.utility.DimenUtils;

public final class ErrorListener implements PageEventClient.PageListener {

    public final WebPageDialog owner;
    public final NearbyBinding binding;

    public ErrorListener(WebPageDialog owner, NearbyBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onLoadFinished(final String url) {
        LoadTimer loadTimer = owner.loadTimer;
        // A dialog without a load timer simply skips timing.
        if (loadTimer != null) {
            loadTimer.stop();
        }
    }

    @Override
    public final void onLoadStarted(final String url) {
        LoadTimer loadTimer = owner.loadTimer;
        if (loadTimer != null) {
            loadTimer.start();
        }
    }

    @Override
    public final void onLoadError(LoadError error) {
        NearbyBinding binding = this.binding;
        // A null binding skips the empty-view update, but the error is still logged below.
        if (binding != null) {
            boolean connected = DimenUtils.isNetworkAvailable(App.instance);
            EmptyView emptyView = binding.emptyView;

            if (!connected) {
                emptyView.showNoNetWork();
            } else {
                emptyView.showLoadFail();
            }
        }

        LoadTimer loadTimer = owner.loadTimer;
        if (loadTimer != null) {
            error.toString();
            try {
                Activity activity = loadTimer.activity;
                // The log line is posted only while the timer's activity is alive, and any
                // exception while posting is swallowed.
                if (activity != null && !activity.isFinishing() && !loadTimer.activity.isDestroyed()) {
                    loadTimer.activity.runOnUiThread(() -> Log.w("WebPageDialog", "load error: " + error));
                }
            } catch (Exception e) {
            }
        }
    }

}
