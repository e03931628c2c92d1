/*
 * Reacts to load events from the publish page. A load error shows either the no-network state or
 * the load-failed state in the page's empty view, depending on DimenUtils.isNoNetwork. When the
 * page is ready, it records that the balance entry was shown, saves the ActivityConfig, and brings
 * the page to the front and makes it visible. It then notifies the ready callback's presenter if
 * one is set and logs a show event.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.activity.ActivityConfig;
import app.analytics.EventLogger;
import app.binding.WebPageBinding;
import weberror.LoadError;
import app.webview.PageEventClient;

import com.lorvavan.chat.utility.DimenUtils;

public final class PublishWebBridge implements PageEventClient.PageListener {
    public final WebPageBinding pageBinding;
    public final PublishPageDialog jsBridge;
    public final Activity hostActivity;
    public final ViewGroup container;

    public PublishWebBridge(Activity activity, ViewGroup container, WebPageBinding pageBinding, PublishPageDialog jsBridge) {
        this.jsBridge = jsBridge;
        this.container = container;
        this.pageBinding = pageBinding;
        this.hostActivity = activity;
    }

    @Override
    public final void onPageStarted(String url) {
    }

    @Override
    public final void onLoadError(LoadError error) {
        if (DimenUtils.isNoNetwork(this.hostActivity)) {
            this.pageBinding.emptyView.showNoNetWork();
        } else {
            this.pageBinding.emptyView.showLoadFail();
        }
    }

    @Override
    public final void onPageReady(String url) {
        ActivityConfig publishTask = this.jsBridge.publishTask;
        // The flag is set on the dialog's own ActivityConfig and then saved, so the change is kept
        // beyond this object.
        publishTask.hasShowBalanceEntry = true;
        ActivityConfig.save(publishTask);
        // Raises the page above its sibling views in the container, then sets it to VISIBLE.
        this.container.bringChildToFront(this.pageBinding.getRoot());
        this.pageBinding.getRoot().setVisibility(View.VISIBLE);
        // readyCallback is typed as WebDialogBase.ReadyCallback but is cast to PresenterCallback,
        // so any other implementation would throw ClassCastException here.
        if (this.jsBridge.readyCallback != null) {
            ((PresenterCallback) this.jsBridge.readyCallback).presenter.onReady();
        }
        // The event is sent with only the base parameters from createBaseParams.
        EventLogger.sendEvent("event_activity_publish_show", EventLogger.createBaseParams());
    }
}
