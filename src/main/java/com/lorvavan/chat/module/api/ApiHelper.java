package com.lorvavan.chat.module.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import co.chatsdk.core.dao.User;
import co.chatsdk.core.types.AnchorVideoInfo;
import co.chatsdk.core.types.WorkReport;

import app.anchor.model.AnchorConverter;
import app.like.ship.LikeShipManager;
import app.like.ship.RelatedAnchorsData;
import app.session.SessionManager;
import app.notify.ImageLoader;
import util.FileUtils;
import app.remote.RemoteConfigManager;
import app.config.BackupConfig;
import com.lorvavan.chat.utility.DimenUtils;
import util.Logger;
import com.lorvavan.chat.App;
import com.lorvavan.chat.model.DeviceInfoCache;
import com.lorvavan.chat.model.FollowListInfo;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.model.VipUser;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.trello.rxlifecycle2.LifecycleTransformer;

import co.chatsdk.core.handlers.PushService;
import co.chatsdk.core.types.AnchorStatus;
import co.chatsdk.core.types.AccountDetails;
import co.chatsdk.core.types.FollowListResponse;
import co.chatsdk.core.types.UploadResult;
import co.chatsdk.core.types.UploadType;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import co.chatsdk.core.session.NM;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * API辅助类
 */
public class ApiHelper {

    /**
     * 登陆XMPP服务
     *
     * @param jId      XMPP ID，可带@域名
     * @param password XMPP 密码
     */
    public static void loginXMPP(LifecycleTransformer lifecycle, final String jId, final String password, final ApiCallback<Void> callback) {
        // Builds the XMPP credentials. A jid of the form "name@domain" also sets domain, hostname
        // and port. A bare name sets only the username, and the other fields keep the
        // AccountDetails defaults. jId must not be null, since contains is called on it.
        AccountDetails auth = new AccountDetails();
        auth.type = AccountDetails.Type.Username;
        if (jId.contains("@")) {
            // The split uses the first "@", so anything after it stays in the domain. For "a@b@c"
            // the username is "a" and the domain is "b@c".
            auth.username = jId.substring(0, jId.indexOf("@"));
            auth.domain = jId.substring(jId.indexOf("@") + 1);
            // 未配置时使用域名本身和默认端口5222
            RemoteConfigManager hostCacheManager = RemoteConfigManager.getInstance();
            String hostDomain = auth.domain;
            BackupConfig hostConfig = hostCacheManager.config;
            // The hostname falls back to the domain itself when there is no server config or it
            // has no entry for that domain. For "abc@xyz" with no mapping, hostname is "xyz".
            auth.hostname = hostConfig != null && hostConfig.domainMap.containsKey(hostDomain) ? hostConfig.domainMap.get(hostDomain) : hostDomain;
            RemoteConfigManager portCacheManager = RemoteConfigManager.getInstance();
            String portDomain = auth.domain;
            BackupConfig portConfig = portCacheManager.config;
            int port = 5222;
            // containsKey can be true while the mapped value is null. The null check keeps 5222 in
            // that case, avoiding a NullPointerException when the value is unboxed into the int.
            if (portConfig != null && portConfig.portMap.containsKey(portDomain)) {
                Integer configuredPort = portConfig.portMap.get(portDomain);
                if (configuredPort != null) {
                    port = configuredPort;
                }
            }
            auth.port = port;
        } else {
            auth.username = jId;
        }
        auth.password = password;
        // jId and password are only copied into auth here; the result reaches the callback through
        // handleCompletable.
        handleCompletable(lifecycle, NM.auth().authenticate(auth), callback);
    }

    /**
     * 登出XMPP服务
     */
    public static void logoutXMPP(LifecycleTransformer lifecycle, final ApiCallback<Void> callback) {
        // A synchronous exception while creating or subscribing the logout is logged and still
        // reported to the callback as success. Errors emitted later by the Completable go to
        // onFail instead.
        try {
            handleCompletable(lifecycle, NM.auth().logout(), callback);
        } catch (Exception e) {
            Log.e("LoginHelper", "logoutXMPP Exception " + (TextUtils.isEmpty(e.getMessage()) ? "null" : e.getMessage()));
            if (callback != null) {
                callback.onSuccess(null);
            }
        }
    }

    /**
     * 请求获取当前用户信息
     */
    public static void requestCurrentUser(LifecycleTransformer lifecycle, ApiCallback<User> callback) {
        // An empty jid makes requestUser take the currentUser branch rather than loading by jid.
        requestUser(lifecycle, "", callback);
    }

    /**
     * 请求获取当前用户信息
     */
    public static void requestCurrentUserFromServer(LifecycleTransformer lifecycle, ApiCallback<User> callback) {
        // Passes the current user's jid, so this goes through loadUserFromJid instead of the
        // currentUser branch.
        requestUser(lifecycle, SessionManager.getCurrentJid(), callback);
    }

    /**
     * 根据用户jid获取用户信息，jid为空时获取当前用户
     */
    public static void requestUser(LifecycleTransformer lifecycle, String jid, final ApiCallback<User> callback) {
        // jid must not be null: RxJava 2 rejects null in Observable.just. Pass "" to get the
        // current user. The lookup runs in map, so its thread is whatever ImageLoader.subscribe
        // sets up.
        Observable<User> observable = Observable.just(jid).map(new Function<String, User>() {
            @Override
            public User apply(String s) throws Exception {
                if (TextUtils.isEmpty(s)) {
                    return NM.currentUser();
                } else {
                    return NM.core().loadUserFromJid(s);
                }
            }
        });
        FileUtils.subscribe(observable, lifecycle, new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                String message = "requestUser user: " + user;
                if (callback != null) {
                    if (user != null) {
                        callback.onSuccess(user);
                    } else {
                        callback.onFail("user = null");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                e.getMessage();
                if (callback != null) {
                    // String.valueOf turns a throwable without a message into the text "null"
                    // instead of passing null on.
                    callback.onFail(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /**
     * Returns a deferred lookup. Nothing is loaded until subscription, and it runs on the
     * subscribing thread unless the caller adds schedulers.
     */
    public static Observable<UserProfile> queryUser(final String jid) {
        return Observable.just(jid)
                .flatMap(new Function<String, ObservableSource<UserProfile>>() {
                    @Override
                    public ObservableSource<UserProfile> apply(String s) throws Exception {
                        User user = NM.core().loadUserFromJid(jid);
                        if (user != null) {
                            return Observable.just(UserProfile.convert(user));
                        }
                        return Observable.empty();
                    }
                });
    }

    /**
     * 上传文件服务
     */
    public static Observable<UploadResult> uploadFile(File file, UploadType type) {
        return NM.upload().uploadFile2(file, type, null);
    }

    /**
     * 上传文件服务
     *
     * @param file     待上传文件
     * @param callback 上传结果回调
     */
    public static void uploadFile(File file, LifecycleTransformer lifecycle, final ApiCallback<UploadResult> callback, UploadType type) {
        handleObservable(uploadFile(file, type), lifecycle, callback);
    }


    /**
     * Shared adapter from a Completable to an ApiCallback. callback may be null, and then the
     * result is only consumed. Completion always reports onSuccess(null).
     */
    public static void handleCompletable(LifecycleTransformer lifecycle, Completable completable, final ApiCallback<Void> callback) {
        Action onComplete = new Action() {
            @Override
            public void run() throws Exception {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                e.getMessage();
                if (callback != null) {
                    callback.onFail(String.valueOf(e.getMessage()));
                }
            }
        };
        // Without a lifecycle there is nothing to compose, so scheduling is left to the
        // ImageLoader.subscribe overload.
        if (lifecycle == null) {
            FileUtils.subscribe(completable, onComplete, onError);
        } else {
            // subscribeOn and observeOn come before compose, so the work runs on the io scheduler
            // and both callbacks arrive on the main thread. Once the bound lifecycle ends, the
            // stream is cut off and the callback may never fire.
            completable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycle)
                    .subscribe(onComplete, onError);
        }
    }

    /**
     * Every emitted item triggers one onSuccess, so an observable that emits several items calls
     * the callback several times. A null item is reported as onFail("data = null").
     */
    public static <T> void handleObservable(Observable<T> observable, LifecycleTransformer lifecycle, final ApiCallback<T> callback) {
        FileUtils.subscribe(observable, lifecycle, new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                if (callback != null) {
                    if (t != null) {
                        callback.onSuccess(t);
                    } else {
                        callback.onFail("data = null");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                e.getMessage();
                if (callback != null) {
                    callback.onFail(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /**
     * 关闭推送服务
     */
    public static void disablePush(LifecycleTransformer lifecycle, ApiCallback<Void> callback) {
        handleCompletable(lifecycle, NM.push().disEnablePush(), callback);
    }

    public static void requestWorkReport(LifecycleTransformer lifecycle, ApiCallback<List<WorkReport>> callback) {
        PushService service = NM.push();
        String imei = DimenUtils.getImei();
        App app = App.instance;
        String androidId = DimenUtils.getAndroidId();
        handleObservable(service.getWorkReport(imei, androidId), lifecycle, callback);
    }

    public static Completable updatePrivateVideos(List<AnchorVideoInfo> messages) {
        return NM.push().updateAnchorVideo(messages);
    }

    public static void requestBlockList(LifecycleTransformer lifecycle, ApiCallback<List<User>> callback) {
        handleObservable(NM.blocking().getBlockList(), lifecycle, callback);
    }

    public static void blockUser(LifecycleTransformer lifecycle, final String jId, final ApiCallback<Void> callback) {
        handleCompletable(lifecycle, NM.blocking().blockUser(jId), callback);
    }

    public static void unblockUser(LifecycleTransformer lifecycle, final String jId, final ApiCallback<Void> callback) {
        handleCompletable(lifecycle, NM.blocking().unblockUser(jId), callback);
    }

    public static boolean isBlocked(String jId) {
        return NM.blocking().isBlocked(jId);
    }

    /**
     * @param unFollow true 取消关注，false 关注
     */
    public static Completable getFollowCompletable(boolean unFollow, String jId) {
        // unFollow true sends an unfollow, false a follow. Both go through pushService and are
        // returned unsubscribed.
        return unFollow ? NM.push().unFollowSomeone(jId) : NM.push().followSomeone(jId);
    }

    /**
     * @param following true 关注列表，false 粉丝列表
     */
    public static Observable<FollowListResponse> getFollowListObservable(boolean following, int first, int second) {
        // first and second are passed through unchanged to the following or follower request.
        return following ? NM.push().getFollowingList(first, second) : NM.push().getFollowerList(first, second);
    }

    public static void handleFollowList(Observable<FollowListResponse> observable, LifecycleTransformer lifecycle, ApiCallback<FollowListInfo> callback) {
        // One loadUserFromJid call runs per entry inside map, on the subscription's thread.
        // Entries with no loadable user are dropped, while page and total are copied unchanged.
        // With 20 entries and 3 unresolved, the list holds 17 and total still shows the server's
        // value. entries must not be null.
        handleObservable(observable.map(new Function<FollowListResponse, FollowListInfo>() {
            @Override
            public FollowListInfo apply(FollowListResponse response) throws Exception {
                List<FollowListResponse.Entry> entries = response.entries;
                ArrayList<VipUser> list = new ArrayList<>();
                for (FollowListResponse.Entry entry : entries) {
                    User user = NM.core().loadUserFromJid(entry.jid);
                    if (user != null) {
                        list.add(new VipUser(user, entry.vipInfo));
                    }
                }
                return new FollowListInfo(response.page, response.total, list);
            }
        }), lifecycle, callback);
    }

    public static void requestFollow(boolean unFollow, LifecycleTransformer lifecycle, String jId, ApiCallback<Void> callback) {
        handleCompletable(lifecycle, getFollowCompletable(unFollow, jId), callback);
    }

    public static void requestFollowerList(LifecycleTransformer lifecycle, int first, int second, ApiCallback<FollowListInfo> callback) {
        handleFollowList(getFollowListObservable(false, first, second), lifecycle, callback);
    }

    public static void requestFollowingList(LifecycleTransformer lifecycle, int first, int second, ApiCallback<FollowListInfo> callback) {
        handleFollowList(getFollowListObservable(true, first, second), lifecycle, callback);
    }

    public static void sendCallbackReply(String iosUrl, String chatId, boolean callRemoteCamera, String isFront) {
        // Fire-and-forget with no lifecycle. Success goes to SendCallbackReplyListener, and errors
        // are only printed.
        FileUtils.subscribe(NM.push().sendCallbackReply(iosUrl, chatId, callRemoteCamera, isFront),
                new SendCallbackReplyListener(iosUrl, chatId, callRemoteCamera, isFront), Throwable::printStackTrace);
    }

    /**
     * 根据jid列表获取主播状态
     *
     * @param jIds     主播jid列表
     */
    public static void requestAnchorStatusByJids(LifecycleTransformer<List<AnchorStatus>> lifecycle, List<String> jIds, Consumer<List<AnchorStatus>> callback) {
        // Only a success Consumer is given here, so error handling is whatever this
        // ImageLoader.subscribe overload does.
        FileUtils.subscribe(NM.push().getAnchorStatus(jIds), lifecycle, callback);
    }

    public static void updateUser(LifecycleTransformer lifecycle, ApiCallback<Void> callback) {
        handleCompletable(lifecycle, updateUser(), callback);
    }

    public static Completable updateUser() {
        // The Single only orders the steps. It stores the device country on the current user
        // first, then pushUser runs. This happens at subscription, not when updateUser() is
        // called. If there is no current user, pushUser still runs without the country update.
        return Single.create(new SingleOnSubscribe<Object>() {
            @Override
            public void subscribe(SingleEmitter<Object> emitter) throws Exception {
                if (NM.currentUser() != null) {
                    NM.currentUser().setDeviceCountry(DeviceInfoCache.get().getDeviceCountry());
                }
                //更新设备信息
                Object o = new Object();
                // The emitted object carries no data; it only triggers flatMapCompletable.
                emitter.onSuccess(o);
            }

        }).flatMapCompletable(new Function<Object, CompletableSource>() {
            @Override
            public CompletableSource apply(Object o) throws Exception {
                return NM.core().pushUser();
            }
        });
    }


    /**
     * 请求切换主播关系
     */
    @SuppressLint("CheckResult")
    public static void requestChangeAnchorRelationShip(LifecycleTransformer lifecycle, int scene, String anchorJid, int action, ApiCallback<VCProto.ChangeAnchorRelationShipResponse> callback) {
        // Sends a relationship change, then updates local like state from the response. action 1
        // adds the anchor to LikeShipManager and unblocks it. action 2 updates the item state for
        // scene. Any other action touches no local state.
        RequestParams request = new RequestParams();
        request.put("scene", scene);
        request.put("anchorJid", anchorJid);
        request.put("action", action);

        Observable<VCProto.ChangeAnchorRelationShipResponse> observable = ApiProvider.requestChangeAnchorRelationShip(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (lifecycle != null)
            observable = observable.compose(lifecycle);
        observable.subscribe(new Consumer<VCProto.ChangeAnchorRelationShipResponse>() {
            @Override
            public void accept(VCProto.ChangeAnchorRelationShipResponse response) throws Exception {
                if (action == 1) {
                    // 喜欢
                    LikeShipManager.getInstance().notifyItemAdded(AnchorConverter.convert(response.anchorInfo));
                    // Unblocking uses a null callback, so its outcome is not reported to the
                    // caller.
                    unblockUser(lifecycle, anchorJid, null);

                }

                if (action == 2) {
                    LikeShipManager.getInstance().updateItemState(scene, AnchorConverter.convert(response.anchorInfo));
                }


                // This is checked separately from action. With action 1 and anchorFeedback 1, the
                // anchor is first added and then removed in the same response.
                if (response.anchorFeedback == 1) {
                    LikeShipManager.getInstance().notifyItemRemoved(AnchorConverter.convert(response.anchorInfo));

                }
                // response.status is only logged here. The callback gets onSuccess whatever the
                // status is.
                Logger.log("改变与主播关系成功?" + (response.status == 1) + ", jid = " + anchorJid + ", relation = " + action + ", anchorFeedback = " + response.anchorFeedback);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.logError(throwable);
                if (callback != null) {
                    callback.onFail(throwable.toString());
                }
            }
        });
    }

    /**
     * 获取与主播的关系
     */
    @SuppressLint("CheckResult")
    public static void requestQueryAnchorRelationShip(LifecycleTransformer lifecycle, String anchorJid, ApiCallback<VCProto.QueryAnchorRelationShipResponse> callback) {
        // Reads the relationship and updates read state in LikeShipManager. When status is not 1,
        // the callback gets neither onSuccess nor onFail.
        RequestParams request = new RequestParams();
        request.put("anchorJid", anchorJid);

        Observable<VCProto.QueryAnchorRelationShipResponse> observable = ApiProvider.requestQueryAnchorRelationShip(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (lifecycle != null)
            observable = observable.compose(lifecycle);
        observable.subscribe(new Consumer<VCProto.QueryAnchorRelationShipResponse>() {
            @Override
            public void accept(VCProto.QueryAnchorRelationShipResponse response) throws Exception {
                if (response.status == 1) {


                    // relation 0 or 1 counts as like, 2 or 3 as unlike. Any other value changes no
                    // local state, though the callback still gets the response.
                    boolean isLike = response.relation == 1 || response.relation == 0;
                    boolean isUnlike = response.relation == 3 || response.relation == 2;

                    if (isLike) {
                        LikeShipManager.getInstance().markRead(anchorJid);
                    }

                    if (isUnlike) {
                        LikeShipManager likeShipManager = LikeShipManager.getInstance();
                        // An unlike writes false into readStatus directly, while a like goes
                        // through markRead.
                        likeShipManager.readStatus.put(anchorJid,false);
                    }

                    Logger.log("获取与主播" + anchorJid + "的关系为喜欢?" + isLike + " , 为不喜欢?" + isUnlike);
                    if (callback != null) {
                        callback.onSuccess(response);
                    }

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.logError(throwable);
                if (callback != null) {
                    callback.onFail(throwable.toString());
                }
            }
        });
    }

    /**
     * 请求获取主播列表
     *
     * @param scene      关系类型
     * @param startJid   开始的jid
     * @param number     数量
     * @param needFilter 是否过滤已屏蔽的主播
     */
    @SuppressLint("CheckResult")
    public static void requestRelatedAnchorsList(LifecycleTransformer lifecycle, final int scene, String startJid, int number, boolean needFilter, ApiCallback<RelatedAnchorsData> callback) {
        // lifecycle must not be null here, because compose rejects a null transformer. needFilter
        // drops anchors with an empty jid or a blocked jid.
        RequestParams request = new RequestParams();
        request.put("relationShip", scene);
        request.put("startJid", startJid);
        request.put("anchorNumber", number);
        ApiProvider.requestRelatedAnchors(request).map(new Function<VCProto.RelatedAnchorsResponse, RelatedAnchorsData>() {

            @Override
            public RelatedAnchorsData apply(VCProto.RelatedAnchorsResponse response) throws Exception {
                RelatedAnchorsData data = new RelatedAnchorsData();
                if (response != null) {
                    data.response = response;

                    if (response.anchorInfo != null) {
                        // The copy into an ArrayList is needed because Arrays.asList is
                        // fixed-size, and iterator.remove on it would throw
                        // UnsupportedOperationException.
                        List<VCProto.AnchorInfo> info = new ArrayList<>(Arrays.asList(response.anchorInfo));
                        if (needFilter && info != null) {
                            try {
                                Iterator<VCProto.AnchorInfo> iterator = info.iterator();
                                while (iterator.hasNext()) {
                                    VCProto.AnchorInfo anchorInfo = iterator.next();
                                    // isBlocked is checked once per anchor, on the io thread where
                                    // this map runs.
                                    if (TextUtils.isEmpty(anchorInfo.jid) || isBlocked(anchorInfo.jid)) {
                                        try {
                                            iterator.remove();
                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                        }
                        // Only anchors holds the filtered list; response.anchorInfo keeps the full
                        // server array. anchors stays null when the response or its anchorInfo is
                        // null.
                        data.anchors = info;

                    }
                }
                return data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycle).subscribe(new Consumer<RelatedAnchorsData>() {
            @Override
            public void accept(RelatedAnchorsData response) throws Exception {
                String message = "accept:" + response;
                boolean isSuccess = false;

                // This loop and the logged size use the unfiltered array. For scene 1,
                // filtered-out anchors are marked read too. With 10 returned and 2 blocked,
                // anchors has 8 entries but the log shows size 10.
                for (VCProto.AnchorInfo anchorInfo : response.response.anchorInfo) {
                    //查看主播列表，则将列表面的主播中投的喜欢的标记为已读，
                    if (scene == 1) {
                        LikeShipManager.getInstance().markRead(anchorInfo.jid);
                    }
                }
                // status only feeds the log. The callback gets onSuccess either way.
                if (response.response.status == 1) {


                    isSuccess = true;
                }
                Logger.log("获取主播列表数量成功?" + isSuccess + ", startJid = " + startJid + ", relationType = " + scene + ", size = " + response.response.anchorInfo.length);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                Log.getStackTraceString(throwable);
                Logger.logError(throwable);
                if (callback != null) {
                    callback.onFail(throwable.toString());
                }
            }
        });
    }

    /**
     * 搜索主播
     *
     * @param startAge      开始年龄
     * @param endAge        结束年龄
     * @param languageList  语言列表
     * @param privateVideo  是否有私密视频
     * @param type          请求的类型
     */
    @SuppressLint("CheckResult")
    public static void requestSearchAnchorsList(LifecycleTransformer lifecycle, int startAge, int endAge,
                                                List<String> languageList, int privateVideo, int type,
                                                ApiCallback<VCProto.SearchAnchorsResponse> callback) {
        // languageList must not be null, since it is converted to a String[] for the request.
        // lifecycle must not be null, because it goes straight into compose.
        RequestParams request = new RequestParams();
        request.put("startAge", startAge);
        request.put("endAge", endAge);
        request.put("languageList", languageList.toArray(new String[0]));
        request.put("privateVideo", privateVideo);
        request.put("type", type);
        ApiProvider.requestSearchAnchors(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycle).subscribe(new Consumer<VCProto.SearchAnchorsResponse>() {
                    @Override
                    public void accept(VCProto.SearchAnchorsResponse response) throws Exception {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logError(throwable);
                        if (callback != null) {
                            callback.onFail(throwable.toString());
                        }
                    }
                });
    }


    public static void requestPhoneBinding(LifecycleTransformer lifecycle, final ApiCallback<VCProto.PhoneBindingResponse> callback, String openId, String phone, String token) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("openId", openId);
        requestParams.put("phone", phone);
        requestParams.put("token", token);

        // A null lifecycle is allowed here and skips compose. Success handling is delegated to
        // PhoneBindingConsumer.
        Observable<VCProto.PhoneBindingResponse> observable = ApiProvider.requestPhoneBinding(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        (lifecycle != null ? observable.compose(lifecycle) : observable).subscribe(new PhoneBindingConsumer(callback), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.onFail(throwable.toString());
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public static void requestMsgAutoGreetList(String language, ApiCallback<VCProto.MsgAutoGreetListResponse> callback){
         // No lifecycle is bound, so the callback can run after the caller is gone. A null
         // response or a status other than 1 is reported as onFail with an empty message.
         RequestParams request = new RequestParams();
         request.put("language", language);
         ApiProvider.requestMsgAutoGreetList(request)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Consumer<VCProto.MsgAutoGreetListResponse>() {
                     @Override
                     public void accept(VCProto.MsgAutoGreetListResponse response) throws Exception {
                         if (callback != null){
                             if (response != null && response.status == 1){
                                 callback.onSuccess(response);
                             }else {
                                 callback.onFail("");
                             }

                         }
                     }
                 }, new Consumer<Throwable>() {
                     @Override
                     public void accept(Throwable throwable) throws Exception {
                         Logger.logError(throwable);
                         if (callback != null) {
                             callback.onFail(throwable.toString());
                         }

                     }
                 });




    }

    @SuppressLint("CheckResult")
    public static void requestMsgAutoGreetReply(String jid, String msgType, ApiCallback<VCProto.MsgAutoGreetReplyResponse> callback){
        // callback must not be null: the result branch calls it without a check, and only the
        // error branch checks it.
        RequestParams request = new RequestParams();
        request.put("msgType", msgType);
        request.put("jid", jid);

        ApiProvider.requestMsgAutoGreetReply(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VCProto.MsgAutoGreetReplyResponse>() {
                    @Override
                    public void accept(VCProto.MsgAutoGreetReplyResponse response) throws Exception {
                       if (response == null || response.status != 1){//失败
                           callback.onFail("");
                       }else {
                           callback.onSuccess(response);
                       }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logError(throwable);
                        if (callback != null) {
                            callback.onFail(throwable.toString());
                        }
                    }
                });


    }

    /**
     * 请求获取活动信息
     */
    @SuppressLint("CheckResult")
    public static void requestActivity(LifecycleTransformer lifecycle, ApiCallback<VCProto.ActivityResponse> callback) {
        // A null lifecycle is allowed and skips compose. Success handling is delegated to
        // ActivityResponseConsumer.
        Observable<VCProto.ActivityResponse> observable = ApiProvider.requestActivity().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        (lifecycle != null ? observable.compose(lifecycle) : observable).subscribe(new ActivityResponseConsumer(callback), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.onFail(throwable.toString());
                }

            }
        });
    }

    @SuppressLint("CheckResult")
    public static void requestAnchorLikeState(LifecycleTransformer lifecycle, int scene, String anchorJid, int action, int isSlideValid, ApiCallback<VCProto.ChangeAnchorRelationShipResponse> callback) {
        // This uses the same request as requestChangeAnchorRelationShip plus isSlideValid. It
        // makes no LikeShipManager updates and passes every response to onSuccess whatever its
        // status.
        RequestParams request = new RequestParams();
        request.put("scene", scene);
        request.put("anchorJid", anchorJid);
        request.put("action", action);
        request.put("isSlideValid", isSlideValid);

        Observable<VCProto.ChangeAnchorRelationShipResponse> observable = ApiProvider.requestChangeAnchorRelationShip(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (lifecycle != null)
            observable = observable.compose(lifecycle);
        observable.subscribe(new Consumer<VCProto.ChangeAnchorRelationShipResponse>() {
            @Override
            public void accept(VCProto.ChangeAnchorRelationShipResponse response) throws Exception {

                if (callback != null) {
                    callback.onSuccess(response);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.onFail(throwable.toString());
                }

            }
        });
    }


}
