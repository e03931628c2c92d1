/*
 * Builds one cached Retrofit client for the current base URL and turns each named backend request
 * into an Observable that does nothing until it is subscribed. call() is the hub of the file. On
 * subscription it fetches the client, rebuilding it if CCRepository's address has changed, then
 * encodes the request with the client's converters and maps the raw response body back to the
 * requested message type. The request* methods only choose an endpoint name, parameters and a
 * response type. Some hand the Observable back for the caller to schedule, while others run it
 * through subscribe() on the io thread and report to a callback on the main thread. The static
 * user field is set by a successful login and supplies the auth headers of every later request.
 */
package com.lorvavan.chat.module.api;

import com.google.protobuf.nano.MessageNano;
import com.lorvavan.chat.module.api.converter.ProtoConverterFactory;
import com.lorvavan.chat.module.api.converter.StringConverterFactory;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import app.chat.login.LoginParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The backend API. Each request is a VCProto message posted to base URL + its name through
 * Retrofit and OkHttp; ProtoConverterFactory zips and encrypts the body with REQUEST_KEY and reads
 * the response with RESPONSE_KEY. The base URL comes from CCRepository.
 */
public final class ApiProvider {
    /**
     * Neither number is used as key bytes directly: ProtoUtils hashes each one's 8-byte double
     * form into an AES key. REQUEST_KEY encrypts outgoing bodies and RESPONSE_KEY decrypts
     * incoming ones, so changing either one changes the key for that direction only.
     */
    public static final double REQUEST_KEY = 7.240517309E06;
    public static final double RESPONSE_KEY = 5.318008271E06;

    /**
     * A shared empty array, passed where Retrofit asks for parameter and method annotations,
     * because call() looks up converters outside any annotated interface method.
     */
    private static final Annotation[] NO_ANNOTATIONS = new Annotation[0];
    /**
     * retrofit and service are replaced together inside retrofit(), so any code that reads service
     * must call retrofit() first to get the one bound to the current base URL.
     */
    private static Retrofit retrofit;
    private static ApiService service;
    /**
     * The account the requests are made for: the last login's user, sent as the X-Jid and
     * X-Token headers.
     */
    public static volatile VCProto.UserInfo user;

    /**
     * Static-only holder; it is never instantiated.
     */
    private ApiProvider() {
    }

    /**
     * Three raw endpoints. Every protobuf request goes through post with the endpoint name as its
     * path, so the response stays a raw ResponseBody that call() converts itself.
     */
    interface ApiService {
        /**
         * {name} is resolved against the base URL, which is why getBaseUrl adds a trailing slash:
         * with a base ending in api/ and the name login, the path becomes api/login. Retrofit
         * rejects a base URL whose path lacks the final slash.
         */
        @POST("{name}")
        Observable<ResponseBody> post(@Path("name") String name, @Body RequestBody body);

        /**
         * Multipart upload to a fixed path; uploadLogFile builds the single file part.
         */
        @Multipart
        @POST("uploadLogFile")
        Observable<ResponseBody> upload(@Part MultipartBody.Part file);

        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    /**
     * Synchronized so that concurrent first calls build only one client. The client is rebuilt
     * whenever CCRepository's base URL differs from the cached one's, e.g. after a new config
     * arrives. getBaseUrl throws when no address is set, and because callers run this inside
     * defer, that reaches the subscriber as an error.
     */
    private static synchronized Retrofit retrofit() {
        String baseUrl = CCRepository.getBaseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // Read the volatile field once, so the null check and both headers come
                        // from the same login even if another thread replaces it during the
                        // request.
                        VCProto.UserInfo current = user;
                        if (current == null) {
                            // Before any successful login, requests go out with no auth headers.
                            return chain.proceed(chain.request());
                        }
                        return chain.proceed(chain.request().newBuilder()
                                .header("X-Jid", current.jid)
                                .header("X-Token", current.vcToken)
                                .build());
                    })
                    .build();
            // Retrofit tries converter factories in the order added, so ProtoConverterFactory is
            // asked first and StringConverterFactory only after it.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ProtoConverterFactory.create(REQUEST_KEY, RESPONSE_KEY))
                    .addConverterFactory(StringConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // service is created from this Retrofit instance, so it must be recreated whenever the
            // instance is.
            service = retrofit.create(ApiService.class);
        }
        return retrofit;
    }

    /**
     * Posts request to the endpoint name and parses the answer as responseType. Nothing is sent
     * before subscription.
     */
    public static <T extends MessageNano> Observable<T> call(String name, MessageNano request, Class<T> responseType) {
        // defer makes each subscription resolve the client and encode the request afresh. A base
        // URL change or a new login between building and subscribing the Observable is therefore
        // picked up, and an exception from the converters becomes onError instead of being thrown
        // to the caller.
        return Observable.defer(() -> {
            Retrofit current = retrofit();
            // Converters are looked up by the request's runtime class with no annotations, the
            // same lookup Retrofit performs for an @Body parameter.
            Converter<MessageNano, RequestBody> requestConverter =
                    current.requestBodyConverter(request.getClass(), NO_ANNOTATIONS, NO_ANNOTATIONS);
            Converter<ResponseBody, T> responseConverter = current.responseBodyConverter(responseType, NO_ANNOTATIONS);
            // map runs the response converter on each body. An IOException from it, such as a body
            // that is too short or gzip data that is corrupt, ends the stream with an error.
            return service.post(name, requestConverter.convert(request)).map(responseConverter::convert);
        });
    }

    /**
     * Overload that flattens RequestParams into a ParamsRequest before sending.
     */
    static <T extends MessageNano> Observable<T> call(String name, RequestParams params, Class<T> responseType) {
        return call(name, params.toRequest(), responseType);
    }

    /**
     * Runs the request on the io scheduler and reports to callback on the main thread. A failed
     * request reports its message to onFail.
     */
    static <T> Disposable subscribe(Observable<T> observable, LifecycleTransformer lifecycle, ApiCallback<T> callback) {
        // subscribeOn moves the network work off the calling thread, and observeOn makes both the
        // success and the error handlers run on the main thread.
        Observable<T> scheduled = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // With no lifecycle transformer, the request runs to completion whatever happens to the
        // screen, and the returned Disposable is the only way to cancel it.
        if (lifecycle != null) {
            scheduled = scheduled.compose(lifecycle);
        }
        // A null callback still sends the request; only the reporting is skipped.
        return scheduled.subscribe(response -> {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }, error -> {
            if (callback != null) {
                // String.valueOf turns a null message into "null", so onFail always receives a
                // non-null string.
                callback.onFail(String.valueOf(error.getMessage()));
            }
        });
    }

    /**
     * Endpoints with no arguments still send a ParamsRequest whose params array is empty.
     */
    public static Observable<VCProto.LoginTypeResponse> requestLoginType() {
        return call("loginType", RequestParams.create(), VCProto.LoginTypeResponse.class);
    }

    /**
     * doOnNext stores the logged-in user before the subscriber's onNext runs, so requests started
     * from the subscriber already carry the new headers.
     */
    public static Observable<VCProto.LoginResponse> requestLogin(LifecycleTransformer lifecycle, LoginParams params) {
        Observable<VCProto.LoginResponse> observable = call("login", loginParams(params), VCProto.LoginResponse.class)
                .doOnNext(ApiProvider::onLogin);
        return lifecycle == null ? observable : observable.compose(lifecycle);
    }

    /**
     * Sends the same login parameters and updates the user the same way as requestLogin, but
     * subscribes here and reports through the callback on the main thread.
     */
    public static void requestRealMigrate(LifecycleTransformer lifecycle, LoginParams params, ApiCallback<VCProto.LoginResponse> callback) {
        subscribe(call("realMigrate", loginParams(params), VCProto.LoginResponse.class).doOnNext(ApiProvider::onLogin),
                lifecycle, callback);
    }

    /**
     * Only status 1 together with a user replaces the stored account. A failed login keeps the
     * previous user, so the headers stay the same.
     */
    private static void onLogin(VCProto.LoginResponse response) {
        if (response.status == 1 && response.userInfo != null) {
            user = response.userInfo;
        }
    }

    /**
     * Fields that are null are put into the map but dropped by toRequest, so a login without an
     * idToken or migrateCode simply omits that key.
     */
    private static RequestParams loginParams(LoginParams params) {
        return RequestParams.create()
                .put("userId", params.userId)
                .put("idToken", params.idToken)
                .put("channel", params.channel)
                .put("jid", params.jid)
                .put("vcToken", params.vcToken)
                .put("migrateCode", params.migrateCode)
                .put("targetJid", params.targetJid);
    }

    public static Observable<VCProto.GetMigrateCodeResponse> requestMigrate() {
        return call("migrate", RequestParams.create(), VCProto.GetMigrateCodeResponse.class);
    }

    public static Observable<VCProto.MainInfoResponse> requestMainInfo() {
        return call("mainInfo", RequestParams.create(), VCProto.MainInfoResponse.class);
    }

    public static Observable<VCProto.AccountServiceResponse> requestAccountService(RequestParams params) {
        return call("accountService", params, VCProto.AccountServiceResponse.class);
    }

    /**
     * Callback form of the Observable overload above.
     */
    public static Disposable requestAccountService(LifecycleTransformer lifecycle, RequestParams params, ApiCallback<VCProto.AccountServiceResponse> callback) {
        return subscribe(requestAccountService(params), lifecycle, callback);
    }

    /**
     * bindToLifecycle ends the request when the provider's lifecycle ends; a null provider means
     * no binding at all.
     */
    public static Disposable requestAccountService(LifecycleProvider provider, RequestParams params, ApiCallback<VCProto.AccountServiceResponse> callback) {
        return requestAccountService(provider == null ? null : provider.bindToLifecycle(), params, callback);
    }

    /** Answers on the main thread: its callers show the statuses (the chat's header) in a map of the answer. */
    public static Observable<VCProto.GetMultiOnlineStatusResponse> requestMultiOnlineStatus(String[] userJids, String[] anchorJids) {
        // Both arrays go as list parameters with isArray set, each element sent as its string.
        return call("multiOnlineStatus", RequestParams.create().put("userJid", userJids).put("anchorJid", anchorJids),
                VCProto.GetMultiOnlineStatusResponse.class).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<VCProto.MatchInfoResponse> requestMatchInfo() {
        return call("matchInfo", RequestParams.create(), VCProto.MatchInfoResponse.class);
    }

    public static Observable<VCProto.QueryMatchRemainingResponse> requestMatchSwipeCount() {
        return call("matchSwipeCount", RequestParams.create(), VCProto.QueryMatchRemainingResponse.class);
    }

    public static Observable<VCProto.MatchAnchorListResponse> requestMatchAnchorList(RequestParams params) {
        return call("matchAnchorList", params, VCProto.MatchAnchorListResponse.class);
    }

    public static Observable<VCProto.ChangeAnchorRelationShipResponse> requestChangeAnchorRelationShip(RequestParams params) {
        return call("changeAnchorRelationShip", params, VCProto.ChangeAnchorRelationShipResponse.class);
    }

    public static Observable<VCProto.QueryAnchorRelationShipResponse> requestQueryAnchorRelationShip(RequestParams params) {
        return call("queryAnchorRelationShip", params, VCProto.QueryAnchorRelationShipResponse.class);
    }

    public static Observable<VCProto.RelatedAnchorsResponse> requestRelatedAnchors(RequestParams params) {
        return call("relatedAnchors", params, VCProto.RelatedAnchorsResponse.class);
    }

    public static Observable<VCProto.SearchAnchorsResponse> requestSearchAnchors(RequestParams params) {
        return call("searchAnchors", params, VCProto.SearchAnchorsResponse.class);
    }

    /**
     * count goes as its decimal string; for example, 20 is sent as "20".
     */
    public static Observable<VCProto.NearbyResponse> requestNearBy(int count) {
        return call("nearBy", RequestParams.create().put("count", count), VCProto.NearbyResponse.class);
    }

    public static Observable<VCProto.ActivityResponse> requestActivity() {
        return call("activity", RequestParams.create(), VCProto.ActivityResponse.class);
    }

    public static Observable<VCProto.MsgAutoGreetListResponse> requestMsgAutoGreetList(RequestParams params) {
        return call("msgAutoGreetList", params, VCProto.MsgAutoGreetListResponse.class);
    }

    public static Observable<VCProto.MsgAutoGreetReplyResponse> requestMsgAutoGreetReply(RequestParams params) {
        return call("msgAutoGreetReply", params, VCProto.MsgAutoGreetReplyResponse.class);
    }

    public static Observable<VCProto.QueryIceBreakInfoResponse> requestQueryIceBreak() {
        return call("queryIceBreak", RequestParams.create(), VCProto.QueryIceBreakInfoResponse.class);
    }

    /**
     * Adding and deleting both answer with the same response type as queryIceBreak.
     */
    public static Observable<VCProto.QueryIceBreakInfoResponse> requestAddIceBreak(String text) {
        return call("addIceBreak", RequestParams.create().put("text", text), VCProto.QueryIceBreakInfoResponse.class);
    }

    public static Observable<VCProto.QueryIceBreakInfoResponse> requestDeleteIceBreak(String id) {
        return call("deleteIceBreak", RequestParams.create().put("id", id), VCProto.QueryIceBreakInfoResponse.class);
    }

    public static Observable<VCProto.RewardSMSUserResponse> requestRewardSMSUser(String anchorJid) {
        return call("rewardSMSUser", RequestParams.create().put("targetJid", anchorJid), VCProto.RewardSMSUserResponse.class);
    }

    public static Observable<VCProto.RewardSMSAnchorResponse> requestRewardSMSAnchor(String userJid) {
        return call("rewardSMSAnchor", RequestParams.create().put("targetJid", userJid), VCProto.RewardSMSAnchorResponse.class);
    }

    /**
     * Here targetJid carries an array, while rewardSMSUser and rewardSMSAnchor send a single jid
     * under the same key.
     */
    public static Observable<VCProto.RewardSMSStatusResponse> requestRewardSMSStatus(String[] userJids) {
        return call("rewardSMSStatus", RequestParams.create().put("targetJid", userJids), VCProto.RewardSMSStatusResponse.class);
    }

    public static Observable<VCProto.SMSSyncResponse> requestSMSSync(String targetJid) {
        return call("SMSSync", RequestParams.create().put("targetJid", targetJid), VCProto.SMSSyncResponse.class);
    }

    public static Observable<VCProto.RewardResponse> requestReward(RequestParams params) {
        return call("reward", params, VCProto.RewardResponse.class);
    }

    public static Observable<VCProto.FreeCallResponse> requestFreeCall() {
        return call("freeCall", RequestParams.create(), VCProto.FreeCallResponse.class);
    }

    public static Observable<VCProto.BIEventsResponse> requestBIEvents() {
        return call("BIEvents", RequestParams.create(), VCProto.BIEventsResponse.class);
    }

    public static Observable<VCProto.WebrtcLogCollectionResponse> requestWebRTCLogCollection(String logFileId, String sessionId,
            String targetJid, String sourceJid, long sessionTime) {
        // The wire keys differ from the parameter names: logFileId is sent as logFileID and
        // sessionTime as time.
        return call("webRTCLogCollection", RequestParams.create().put("logFileID", logFileId).put("sessionId", sessionId)
                .put("targetJid", targetJid).put("sourceJid", sourceJid).put("time", sessionTime),
                VCProto.WebrtcLogCollectionResponse.class);
    }

    public static Observable<VCProto.TranslateResponse> requestTranslate(RequestParams params) {
        return call("translate", params, VCProto.TranslateResponse.class);
    }

    /**
     * Unlocks a paid message (a private picture or video) of ownerJid in the chat with targetJid
     * for its price in coins; only status 1 is a success.
     */
    public static Disposable requestUnlockMessage(String messageId, String ownerJid, String targetJid, int price,
                                                  String category, String url, ApiCallback<VCProto.UnlockPrivateResponse> callback) {
        // map turns any status other than 1 into an error, so subscribe reports it to onFail as
        // its message; for example, status 3 gives "unlock refused: status 3", and onSuccess only
        // ever sees unlocked messages. No lifecycle is bound.
        return subscribe(call("unlockMessage", RequestParams.create().put("messageId", messageId).put("ownerJid", ownerJid)
                .put("targetJid", targetJid).put("price", price).put("category", category).put("url", url),
                VCProto.UnlockPrivateResponse.class).map(response -> {
                    if (response.status != 1) {
                        throw new IllegalStateException("unlock refused: status " + response.status);
                    }
                    return response;
                }), null, callback);
    }

    /**
     * Sent with no lifecycle binding; the untyped callback receives a RatingResponse.
     */
    public static Disposable requestRating(String country, int star, String comment, ApiCallback callback) {
        return subscribe(call("rating", RequestParams.create().put("country", country).put("star", star).put("comment", comment),
                VCProto.RatingResponse.class), null, callback);
    }

    public static Disposable requestConfirmWork(LifecycleTransformer lifecycle, ApiCallback<VCProto.ConfirmWorkResponse> callback) {
        return subscribe(call("confirmWork", RequestParams.create(), VCProto.ConfirmWorkResponse.class), lifecycle, callback);
    }

    /**
     * A failed request goes to the empty error handler, so consumer hears nothing on failure.
     * Having a handler at all stops RxJava from treating the error as undelivered.
     */
    public static Disposable requestWorkInfo(LifecycleTransformer lifecycle, String anchorJid, Consumer<VCProto.CheckWorkInfoResponse> consumer) {
        Observable<VCProto.CheckWorkInfoResponse> observable = call("workInfo", RequestParams.create().put("targetJid", anchorJid),
                VCProto.CheckWorkInfoResponse.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return (lifecycle == null ? observable : observable.compose(lifecycle)).subscribe(consumer, error -> { });
    }

    /**
     * The answer is a VideoShowResponse handed to the untyped callback.
     */
    public static Disposable requestFruits(LifecycleTransformer lifecycle, int count, ApiCallback callback) {
        return subscribe(call("fruits", RequestParams.create().put("count", count), VCProto.VideoShowResponse.class), lifecycle, callback);
    }

    /**
     * action is sent as the string of its number.
     */
    public static Disposable requestFruitsRemain(LifecycleTransformer lifecycle, int action, ApiCallback callback) {
        return subscribe(call("fruitsRemain", RequestParams.create().put("action", action), VCProto.ShowRemainingActionResponse.class),
                lifecycle, callback);
    }

    public static Observable<VCProto.VPBDealResponse> requestVpbDeal(RequestParams params) {
        return call("vpbDeal", params, VCProto.VPBDealResponse.class);
    }

    public static Observable<VCProto.PaymentChannelsV2Response> requestPaymentChannelV2() {
        return call("paymentChannelV2", RequestParams.create(), VCProto.PaymentChannelsV2Response.class);
    }

    public static Observable<VCProto.PaymentOrderResponse> requestPaymentOrder(RequestParams params) {
        return call("paymentOrder", params, VCProto.PaymentOrderResponse.class);
    }

    public static Observable<VCProto.PaymentVerifyResponse> requestPaymentVerify(RequestParams params) {
        return call("paymentVerify", params, VCProto.PaymentVerifyResponse.class);
    }

    public static Observable<VCProto.PaymentHistoryTokenResponse> requestPaymentToken() {
        return call("paymentToken", RequestParams.create(), VCProto.PaymentHistoryTokenResponse.class);
    }

    public static Observable<VCProto.IABVerifyResponse> requestIabVerify(RequestParams params) {
        return call("iabVerify", params, VCProto.IABVerifyResponse.class);
    }

    public static Observable<VCProto.VerificationCodeResponse> requestVerificationCode(RequestParams params) {
        return call("verificationCode", params, VCProto.VerificationCodeResponse.class);
    }

    public static Observable<VCProto.PhoneBindingResponse> requestPhoneBinding(RequestParams params) {
        return call("phoneBinding", params, VCProto.PhoneBindingResponse.class);
    }

    public static Observable<VCProto.VerifyPhoneBindingResponse> requestVerifyPhoneBinding(RequestParams params) {
        return call("verifyPhoneBinding", params, VCProto.VerifyPhoneBindingResponse.class);
    }

    public static Observable<VCProto.GetAttributionResultResponse> requestAttribution(String jid, String root, String source) {
        return call("attribution", RequestParams.create().put("targetJid", jid).put("root", root).put("source", source),
                VCProto.GetAttributionResultResponse.class);
    }

    /** The campaign of this install: its id and the attribution Adjust reported (JSON: network, campaign, adgroup). */
    public static Observable<VCProto.GetAttributionResultResponse> requestAttributionResult(String afUniqueId, String adjustParams) {
        // afUniqueId is always sent; the three attribution fields are added only when adjustParams
        // parses as a JSON object.
        RequestParams params = RequestParams.create().put("afUniqueId", afUniqueId);
        try {
            org.json.JSONObject json = new org.json.JSONObject(adjustParams);
            // optString gives an empty string for a missing key, so a partial object still sends
            // all three keys.
            params.put("network", json.optString("network")).put("campaign", json.optString("campaign"))
                    .put("adgroup", json.optString("adgroup"));
        } catch (org.json.JSONException e) {
            // no attribution reported yet: the server answers what it knows of this install
        }
        return call("attributionResult", params, VCProto.GetAttributionResultResponse.class);
    }

    public static Observable<VCProto.MaintananceStatusResponse> requestMaintenanceStatus() {
        return call("maintenanceStatus", RequestParams.create(), VCProto.MaintananceStatusResponse.class);
    }

    /**
     * Uploads a log file; the answer is JSON holding the stored file's "key".
     */
    public static Observable<ResponseBody> uploadLogFile(File file) {
        // retrofit() is called only so that service is built for the current base URL.
        return Observable.defer(() -> {
            retrofit();
            // The whole file becomes the body, labelled application/zip whatever its content;
            // OkHttp reads the file when it writes the request, not here.
            RequestBody body = RequestBody.create(MediaType.get("application/zip"), file);
            // The part goes as form field "file" and carries the file's own name.
            return service.upload(MultipartBody.Part.createFormData("file", file.getName(), body));
        });
    }

    /**
     * Downloads url; the tag only makes each request distinct.
     */
    public static Observable<ResponseBody> downloadFile(String url, String tag) {
        return Observable.defer(() -> {
            retrofit();
            // The tag is joined with ? or &, depending on whether url already has a query: "a/b"
            // with tag 7 becomes "a/b?t=7", and "a/b?x=1" becomes "a/b?x=1&t=7".
            return service.download(url + (url.contains("?") ? "&" : "?") + "t=" + tag);
        });
    }
}
