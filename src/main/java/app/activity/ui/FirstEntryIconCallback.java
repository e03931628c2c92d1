/*
 * Builds the first-show entry icon once entry data arrives: it inflates the layout, loads the icon
 * through Glide with EntryImageListener, places the entry view and wires clicks back to the host
 * page controller. Tapping the entry removes the icon, shows the result page and opens the
 * activity page. Tapping close only removes the icon and shows the result page. Before the view is
 * added, the host's visibility is refreshed and its isShown and pendingAnimation flags are set
 * from the new root's visibility; a show event is then logged.
 */
package app.activity.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.FirstShowEntryBinding;
import app.activity.EntryIconData;
import app.activity.config.EntryPresenter;
import app.ingress.entry.callback.EntryActionListener;
import app.analytics.EventLogger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.chat.util.ChatUtils;
import com.parau.videochat.R;

public class FirstEntryIconCallback implements EntryPresenter.EntryCallback {
    /**
     * Host whose rootView, isShown and pendingAnimation this callback writes, and whose isLoading
     * the image listener clears on failure.
     */
    public final EntryPageController host;
    public final EntryActionListener callback;
    public final Activity activity;
    public final ViewGroup parentContainer;
    public final ViewGroup container;
    public final String entryUrl;

    public FirstEntryIconCallback(EntryPageController host, ViewGroup container, Activity activity,
                          String entryUrl, ViewGroup parentContainer, EntryActionListener callback) {
        this.host = host;
        this.container = container;
        this.activity = activity;
        this.entryUrl = entryUrl;
        this.parentContainer = parentContainer;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast requires the presenter to pass EntryIconData; any other type throws
        // ClassCastException here.
        EntryIconData entryIconData = (EntryIconData) data;
        FirstShowEntryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.layout_main_entry_first_show, container, false);
        float entryIconSize = entryIconData.ratio;
        // The host holds the new root before it is added to the container, so its visibility
        // refresh below can see it.
        host.rootView = binding.getRoot();

        Glide.with(activity)
                .load(entryUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .listener(new EntryImageListener(this, binding))
                .into(binding.iconView);
        ChatUtils.placeEntryView(entryIconData, binding.entryLayout, R.id.main_entry, null, null);
        /* listener */
        final ViewGroup innerContainer = container;
        final ViewGroup outerContainer = parentContainer;
        final EntryActionListener outerCallback = callback;
        binding.setClickHandler(v -> {
            switch (v.getId()) {
                case R.id.main_entry: {
                    EventLogger.logActivityEntranceClick("ingress");
                    // Removal is wrapped so a failure while detaching the root does not stop the
                    // result page from showing.
                    try {
                        innerContainer.removeView(binding.getRoot());
                    } catch (Exception ignored) {
                    }
                    host.showResultPage(outerContainer, innerContainer);
                    host.openActivityPage(outerContainer);
                    break;
                }
                case R.id.close: {
                    try {
                        innerContainer.removeView(binding.getRoot());
                    } catch (Exception ignored) {
                    }
                    host.showResultPage(outerContainer, innerContainer);
                    break;
                }
            }
        });

        // Hidden root after the refresh: the animation is marked pending and isShown set true; a
        // visible root sets isShown false.
        host.refreshVisibility();
        if (binding.getRoot().getVisibility() != View.VISIBLE) {
            host.pendingAnimation = true;
            host.isShown = true;
        } else {
            host.isShown = false;
        }
        container.addView(binding.getRoot());
        /* report show event */
        EventLogger.sendEvent("event_activity_ingress_show", EventLogger
                .newParams());
    }

    @Override
    public void onError(Throwable e) {
        e.toString();
    }
}
