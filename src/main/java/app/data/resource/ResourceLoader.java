package app.data.resource;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Live data of one loaded resource (the match list, the matching count, the remaining swipes).
 * The first observer starts a load; each refresh publishes LOADING and loads again under a new
 * request number, so a reply of an earlier request counts as expired.
 */
public abstract class ResourceLoader<T> extends MutableLiveData<Resource<T>> {

    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The number of the latest request. */
    public int page;

    /** Requests the resource for the given request number and publishes it with setResource. */
    public abstract void load(int page);

    /** Told when the first observer comes and when the last one goes. */
    public void onActiveChanged(boolean hasObserver) {
    }

    @Override
    protected void onActive() {
        onActiveChanged(true);
        if (getValue() == null) {
            refresh();
        }
    }

    @Override
    protected void onInactive() {
        onActiveChanged(false);
    }

    public void refresh() {
        page++;
        setValue(new Resource<>(Resource.Status.LOADING, null, null));
        load(page);
    }

    public boolean isExpired(int page) {
        return page != this.page;
    }

    public void setResource(Resource<T> resource) {
        setValue(resource);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Drops the running request; its reply is then never published. */
    public void cancelLoad() {
        disposables.clear();
    }
}
