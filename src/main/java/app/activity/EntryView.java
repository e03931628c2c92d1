/*
 * Base class for an activity entry presenter. It holds the shared ActivityConfig, its EntryContext
 * as info, and selection, loading and visibility flags. Subclasses supply readiness, binding into
 * two view groups, refresh, stop and release. A static helper preloads images.
 */
package app.activity;

import android.view.ViewGroup;

import app.entry.EntryContext;
import entry.EntryModel;

import com.bumptech.glide.RequestBuilder;
import com.lorvavan.chat.App;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class EntryView<ICallback>  {

    public final ActivityConfig config;
    public final EntryBaseState info;

    public boolean selected = false;
    public boolean loading = false;
    public boolean visible = true;

    public EntryView(EntryContext entryContext, ActivityConfig activityConfig) {
        this.info = entryContext;
        this.config = activityConfig;
    }

    /**
     * By default no tab index is supported and, below, the entry is never locked; subclasses
     * override these.
     */
    public boolean isTabSupported(int i) {
        return false;
    }

    public abstract boolean isReady();
    public abstract void bind(ViewGroup viewGroup, ViewGroup viewGroup2, EntryModel entryModel);

    public abstract void onStop();

    public abstract void refresh();

    public abstract void release();

    public interface Callback<T> {
        void onError(Throwable th);

        void onSuccess(T t);
    }

    public boolean isLocked() {
        return false;
    }

    /**
     * Fetches the URL into Glide's caches with no target view, keeping both source and transformed
     * data on disk, so a later load can hit the cache.
     */
    public static void loadImage(String str) {
        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
        RequestBuilder builder = com.bumptech.glide.Glide.with(App.instance).load(str)
                .apply(options);
        builder.getClass();
        builder.preload();
    }
}
