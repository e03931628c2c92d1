/*
 * Builds the first-show entry view and adds it to the container once its download succeeds. It
 * inflates the layout, records the root as the presenter's entryView, and loads the monster image
 * into the icon with Glide through EntryImageCallback. It binds the downloaded file to the entry
 * layout under the main_entry id and installs an EntryCloseClickListener that shares this
 * callback's container, parent and result model. After a presenter refresh it records whether the
 * entry is hidden, adds the view and logs an ingress-show event.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.activity.EntryView;
import app.analytics.EventLogger;
import app.binding.FirstShowEntryBinding;
import app.download.Download;
import app.result.ResultModel;

import com.parau.videochat.R;

public final class FirstShowEntryCallback implements EntryView.Callback {
    public final Activity activity;
    public final ResultModel listener;
    public final ResultPagePresenter presenter;
    public final String monster;
    public final ViewGroup container;

    public final ViewGroup parent;

    public FirstShowEntryCallback(ResultPagePresenter o, ViewGroup group, Activity activity,
                                  String monsterRef, ViewGroup p, ResultModel l) {
        presenter = o;
        container = group;
        this.activity = activity;
        monster = monsterRef;
        parent = p;
        listener = l;
    }

    @Override
    public final void onSuccess(Object p1) {
        Download.DownloadedFile file = (Download.DownloadedFile) p1;
        // Inflation does not attach the view, so the addView call below is what puts it on screen.
        FirstShowEntryBinding binding = (FirstShowEntryBinding) DataBindingUtil.inflate(LayoutInflater.from(this.container.getContext()), R.layout.layout_main_entry_first_show, this.container, false);
        float progress = file.progress;
        presenter.entryView = binding.getRoot();
        com.bumptech.glide.Glide.with(activity).load(monster).apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .listener(new EntryImageCallback(this, binding)).into(binding.iconView);
        Download.bindEntry(file, binding.entryLayout, R.id.main_entry, null, null);
        binding.setClickHandler(new EntryCloseClickListener(this, this.container, binding, this.parent, this.listener));
        presenter.refresh2();
        View entry = binding.getRoot();
        // A root that is INVISIBLE or GONE marks the entry as hidden with its animation pending. A
        // visible root clears entryHidden but leaves entryAnimationPending as it was.
        if (entry.getVisibility() != View.VISIBLE) {
            presenter.entryAnimationPending = true;
            presenter.entryHidden = true;
        } else
            presenter.entryHidden = false;
        this.container.addView(entry);
        EventLogger.logEventWithParams("event_activity_ingress_show", EventLogger.defaultParams());
    }

    @Override
    public final void onError(Throwable p_error) {
        // A failed download adds no view and leaves the presenter unchanged.
        p_error.toString();
    }
}
