package app.activity.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.ActivityResultBinding;
import app.activity.config.ActivityConfig;
import com.app.main.module.activity.loader.PublishRequest;
import com.app.main.module.activity.loader.RequestError;
import app.analytics.EventLogger;
import com.lorvavan.chat.utility.DimenUtils;

/**
 * Handles publish request results by updating the result page's state view and the stored config.
 */
public class PublishRequestCallbacks implements PublishRequest.Callbacks {
    public final EntryViewController controller;
    public final ViewGroup container;
    public final ActivityResultBinding binding;
    public final Activity activity;

    public PublishRequestCallbacks(EntryViewController controller, ViewGroup container, ActivityResultBinding binding, Activity activity) {
        this.controller = controller;
        this.container = container;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onRequestFailed(RequestError error) {
        if (DimenUtils.isNetworkConnected(activity)) {
            binding.stateView.showNoNetWork();
        } else {
            binding.stateView.showLoadFail();
        }
    }

    @Override
    public void onPublishSuccess(String link) {
        ActivityConfig activityConfig = controller.ingressData;
        // The balance-entry flag is saved to cache, so it is kept beyond this in-memory config.
        activityConfig.hasShowBalanceEntry = true;
        ActivityConfig.saveToCache(activityConfig);

        // The result root is brought to the front before it is shown, so it draws above the
        // container's other children.
        container.bringChildToFront(binding.mRoot);
        binding.mRoot.setVisibility(View.VISIBLE);
        // A non-null controller.callback must be a HostCloseListener here; any other type throws
        // ClassCastException.
        if (controller.callback != null) {
            ((HostCloseListener) controller.callback).host.refreshVisibility();
        }
        EventLogger.sendEvent("event_activity_publish_show", EventLogger.newParams());
    }

    @Override
    public void onPublishCancel(String link) {
        // do nothing
    }
}
