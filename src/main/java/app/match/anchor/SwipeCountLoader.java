package app.match.anchor;

import app.data.resource.Resource;
import app.data.resource.ResourceLoader;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

/**
 * Publishes how many swipes remain. A rejected status and a failed request both become errors
 * carrying 0 as data.
 */
public class SwipeCountLoader extends ResourceLoader<Integer> {

    public static SwipeCountLoader instance;

    public static SwipeCountLoader getInstance() {
        if (null == instance) {
            synchronized (SwipeCountLoader.class) {
                if (null == instance) {
                    instance = new SwipeCountLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Cancels loading when no observer is left, as MatchCountLoader does.
     */
    @Override
    public void onActiveChanged(boolean hasObserver) {
        if (!hasObserver) {
            cancelLoad();
        }
    }

    @Override
    public void load(int page) {

        addDisposable(ApiProvider.requestMatchSwipeCount()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VCProto.QueryMatchRemainingResponse>() {
                    @Override
                    public void accept(VCProto.QueryMatchRemainingResponse response) throws Exception {
                        // Only status 1 carries a usable remaining count. Any other status is
                        // published as an error with an empty message and 0.
                        if (response.status == 1) {
                            setResource(Resource.success(response.remaining));
                        } else {
                            setResource(Resource.error("", 0));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request reports the throwable text with the same 0 data as a
                        // rejected status.
                        setResource(Resource.error(throwable.toString(), 0));
                    }
                })
        );

    }
}
