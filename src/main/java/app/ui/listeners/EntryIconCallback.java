/*
 * Builds the main entry icon and adds it to the container once its download succeeds. A layout is
 * inflated from the container's context and its root is recorded as the presenter's entryView. The
 * monster image is loaded into the chat entry widget with Glide using full disk caching, and the
 * downloaded file is bound to the icon view under the main_entry id. A ViewClickListener of type 0
 * handles clicks, the presenter is refreshed, and the view is added last. Download errors are
 * ignored.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.activity.EntryView;
import app.binding.MainEntryBinding;
import app.download.Download;

import com.lorvavan.chat.module.activities.view.ChatEntryView;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

public final class EntryIconCallback implements EntryView.Callback {
    public final ViewGroup container;
    public final ViewGroup parent;
    public final Activity activity;
    public final ResultPagePresenter presenter;
    public final String monster;

    public EntryIconCallback(ResultPagePresenter o, ViewGroup group, Activity activity, String monsterRef, ViewGroup p) {
        presenter = o;
        container = group;
        this.activity = activity;
        monster = monsterRef;
        parent = p;
    }

    @Override
    public final void onSuccess(Object p1) {
        Download.DownloadedFile entry = (Download.DownloadedFile) p1;
        MainEntryBinding binding = (MainEntryBinding) DataBindingUtil.inflate(LayoutInflater.from(this.container.getContext()),
                R.layout.layout_main_entry_icon, this.container, false);
        float progress = entry.progress;
        View root = binding.getRoot();
        presenter.entryView = root;
        // 48 dp is converted to pixels for the chat entry's bottom margin, so the value scales
        // with screen density.
        int top = DimenUtils.dpToPx(48);

        ChatEntryView chatEntry = binding.chatEntry;
        chatEntry.setBottoMovemMargin(top);
        com.bumptech.glide.Glide.with(activity).load(monster).apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .listener(new DrawableLoadCallback(this, binding)).into(chatEntry);
        Download.bindEntry(entry, binding.iconView, R.id.main_entry, null, null);
        binding.setClickHandler(new ViewClickListener(0, this, this.parent));
        presenter.refresh2();

        // Inflation used attachToRoot false, so this explicit add is what puts the entry on
        // screen, after refresh2 has already run.
        this.container.addView(binding.getRoot());
    }

    @Override
    public final void onError(Throwable p1) {
    }
}
