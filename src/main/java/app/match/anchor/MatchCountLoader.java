package app.match.anchor;

import app.data.resource.Resource;
import app.data.resource.ResourceLoader;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

/**
 * Publishes the number of users currently matching. A failed request still publishes a success
 * value, so observers never see an error here.
 */
public class MatchCountLoader extends ResourceLoader<Integer> {
    public static MatchCountLoader instance;

    public static MatchCountLoader getInstance() {
        if (null == instance) {
            synchronized (MatchCountLoader.class) {
                if (null == instance) {
                    instance = new MatchCountLoader();
                }
            }
        }
        return instance;
    }


    /**
     * Once the last observer leaves, the load is cancelled so a late reply is not published to
     * nobody.
     */
    @Override
    public void onActiveChanged(boolean hasObserver) {
        if (!hasObserver) {
            cancelLoad();
        }
    }


    @Override
    public void load(int page) {

        addDisposable(ApiProvider.requestMatchInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VCProto.MatchInfoResponse>() {
                    @Override
                    public void accept(VCProto.MatchInfoResponse response) throws Exception {
                        setResource(Resource.success(response.matchingNumber));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // on failure report a random count between 1000 and 3500
                        final int mock = 1000 + (int) (Math.random() * 2500);
                        // Math.random() is below 1, so the value runs from 1000 to 3499. For
                        // example, a draw of 0.5 gives 2250.
                        setResource(Resource.success(mock));
                    }
                })
        );
    }
}
