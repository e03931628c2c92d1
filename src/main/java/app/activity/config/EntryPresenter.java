/*
 * Base for an activity entry shown in the UI. Subclasses decide with canShow whether it may
 * appear, show and hide it, and reload it in refresh, while the public flags track loading, shown
 * and enabled state. Each presenter keeps the activity info and config it was built with.
 */
package app.activity.config;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorvavan.chat.App;

public abstract class EntryPresenter<ICallback> {

    public boolean isLoading = false;
    public boolean isShown = false;
    public boolean isEnabled = true;

    public ActivityInfo activityInfo;
    public ActivityConfig activityConfig;

    public EntryPresenter(ActivityInfo activityInfo, ActivityConfig activityConfig) {
        this.activityInfo = activityInfo;
        this.activityConfig = activityConfig;
    }

    // 判断在当前起始调用处是否可以展示入口
    public abstract boolean canShow();

    public abstract void show(ViewGroup entry, ViewGroup container, ICallback entryCallback);

    /**
     * By default no type is supported; subclasses override this to accept theirs.
     */
    public boolean isSupported(int type) {
        return false;
    }

    public abstract void hide();

    public abstract void show();

    /**
     * Offers the back press to the entry; by default it is not taken.
     */
    public boolean consumeBackPressed() {
        return false;
    }

    public abstract void refresh();

    public interface EntryCallback<T> {
        void onSuccess(T t);
        void onError(Throwable throwable);
    }

    /**
     * Only warms Glide's cache, keeping both source and transformed data on disk, so a later load
     * of the same URL can be served from it; nothing is displayed.
     */
    public void loadImage(String imageUrl) {
        Glide.with(App.instance).load(imageUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .preload();
    }
}
