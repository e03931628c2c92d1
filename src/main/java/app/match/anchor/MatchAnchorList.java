package app.match.anchor;

import app.data.resource.Resource;
import app.data.resource.ResourceLoader;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of match anchors and publishes it as a Resource. The request filters are the
 * public fields at the bottom, read each time load runs.
 */
public class MatchAnchorList extends ResourceLoader<List<VCProto.MatchAnchorItem>> {

    public static MatchAnchorList instance;

    /**
     * Creates the shared loader on first use. The second null check inside the lock stops two
     * threads that both saw null from building two instances.
     */
    public static MatchAnchorList getInstance() {
        if (null == instance) {
            synchronized (MatchAnchorList.class){
               if (null == instance) {
                   instance = new MatchAnchorList();
               }
            }
        }
        return instance;
    }

    public class AnchorResult {
        public int status;
        public List<VCProto.MatchAnchorItem> anchors;
    }


    @Override
    public void load(final int page) {

        RequestParams params = new RequestParams();
        params.put("language", languages);
        params.put("startAge", startAge);
        params.put("endAge", endAge);
        params.put("videoType", videoType);
        params.put("size", size);
        addDisposable(ApiProvider.requestMatchAnchorList(params).a(new Function<VCProto.MatchAnchorListResponse, Observable<AnchorResult>>() {
            @Override
            public Observable<AnchorResult> apply(VCProto.MatchAnchorListResponse response) throws Exception {
                AnchorResult result = new AnchorResult();
                ArrayList<VCProto.MatchAnchorItem> anchorItems = new ArrayList<>();
                // Only status 1 yields items. Any other status leaves the list empty, so the
                // observer below reports either the -1 error or the "data is null" error.
                if (response.status == 1) {
                    //过滤掉拉黑用户
                    if (response.anchorInfo.length > 0) {
                        for (VCProto.MatchAnchorItem item : response.anchorInfo) {
                            // Anchors whose jid is reported as blocked are dropped, so a page can
                            // come back empty even when the server sent items.
                            if (!ApiHelper.isBlocked(item.jid)) {
                                anchorItems.add(item);
                            }
                        }
                    }
                }
                result.status = response.status;
                result.anchors = anchorItems;
                return Observable.just(result);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AnchorResult>() {
                    @Override
                    public void accept(AnchorResult result) throws Exception {
                        // A reply for an expired page is still published, but as an error, so a
                        // stale list never arrives as a success.
                        if (isExpired(page)) {
                            setResource(Resource.error("response is expired , server status is " + result.status, null));
                        } else if (!isExpired(page) && result.status == -1) {
                            setResource(Resource.error("server status is " + result.status, null));
                        } else if (null != result.anchors && result.anchors.size() > 0) {
                            setResource(Resource.success(result.anchors));
                        } else {
                            setResource(Resource.error("data is null, server status is " + result.status, null));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isExpired(page)) {
                            setResource(Resource.error(throwable.toString(), null));
                        } else {
                            setResource(Resource.error("request is expired and throwable is " + throwable.toString(), null));
                        }
                    }
                }));

    }


    /**
     * Defaults sent with every request: all languages, ages 18 to 30, all video types, 20 items.
     */
    public String languages[] = {"all"};

    public int startAge = 18;

    public int endAge = 30;

    public String videoType = "all";

    public int size = 20;

}
