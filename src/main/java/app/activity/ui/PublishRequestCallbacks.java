/*
 * Page listener for the publish web page. A load error shows a no-network or load-fail state
 * depending on connectivity. A finished page marks the balance entry as shown in the cached
 * config, brings the page to the front, makes it visible, refreshes the host controller's
 * visibility and logs a show event.
 */
package app.activity.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.binding.WebPageBinding;
import app.activity.config.ActivityConfig;
import app.error.LoadError;
import app.webview.PageEventClient;
import app.analytics.EventLogger;
import com.lorvavan.chat.utility.DimenUtils;

public class PublishRequestCallbacks implements PageEventClient.PageListener {
    public final EntryViewController controller;
    public final ViewGroup container;
    public final WebPageBinding binding;
    public final Activity activity;

    public PublishRequestCallbacks(EntryViewController controller, ViewGroup container, WebPageBinding binding, Activity activity) {
        this.controller = controller;
        this.container = container;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void loadError(LoadError error) {
        if (!DimenUtils.isNetworkConnected(activity)) {
            binding.emptyView.showNoNetWork();
        } else {
            binding.emptyView.showLoadFail();
        }
    }

    @Override
    public void pageFinished(String link) {
        ActivityConfig activityConfig = controller.ingressData;
        // The flag is saved to the cache before the page is shown, so the stored config records
        // the entry as already shown.
        activityConfig.hasShowBalanceEntry = true;
        ActivityConfig.saveToCache(activityConfig);

        container.bringChildToFront(binding.getRoot());
        binding.getRoot().setVisibility(View.VISIBLE);
        if (controller.callback != null) {
            ((HostCloseListener) controller.callback).host.refreshVisibility();
        }
        EventLogger.sendEvent("event_activity_publish_show", EventLogger.newParams());
    }

    @Override
    public void pageStarted(String link) {
        // do nothing
    }
}
