// Stand-in for the chat SDK's service handler (the app calls it PushService): push registration,
// follows, anchor status and videos, call-back replies and the report-monitor query, each a request
// to the server that answers from its own state.
package co.chatsdk.core.handlers;

import co.chatsdk.core.types.AnchorState;
import co.chatsdk.core.types.AnchorStatus;
import co.chatsdk.core.types.AnchorVideoInfo;
import co.chatsdk.core.types.FollowListResponse;
import co.chatsdk.core.types.WorkReport;
import co.chatsdk.xmpp.XMPPManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PushService {

    private static Observable<JSONObject> ask(String op, JSONObject args) {
        return Observable.fromCallable(() -> XMPPManager.shared().request(op, args)).subscribeOn(Schedulers.io());
    }

    private static Completable tell(String op, JSONObject args) {
        return ask(op, args).ignoreElements();
    }

    private static JSONObject jid(String jid) {
        try {
            return new JSONObject().put("jid", jid);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Completable enablePush(String token, Object locale, String packageName, int version) {
        return Completable.defer(() -> tell("push-enable", new JSONObject().put("token", token).put("locale", String.valueOf(locale))
                .put("package", packageName).put("version", version)));
    }

    public Completable disEnablePush() {
        return tell("push-disable", new JSONObject());
    }

    public Completable followSomeone(String jid) {
        return tell("follow", jid(jid));
    }

    public Completable unFollowSomeone(String jid) {
        return tell("unfollow", jid(jid));
    }

    public Observable<Boolean> isFollowing(String jid) {
        return ask("is-following", jid(jid)).map(answer -> answer.getBoolean("following"));
    }

    public Observable<FollowListResponse> getFollowingList(int page, int size) {
        return followList("following", page, size);
    }

    public Observable<FollowListResponse> getFollowerList(int page, int size) {
        return followList("followers", page, size);
    }

    private Observable<FollowListResponse> followList(String op, int page, int size) {
        return Observable.defer(() -> ask(op, new JSONObject().put("page", page).put("size", size))).map(answer -> {
            FollowListResponse response = new FollowListResponse();
            response.page = answer.getInt("page");
            response.total = answer.getInt("total");
            JSONArray entries = answer.getJSONArray("entries");
            for (int i = 0; i < entries.length(); i++) {
                FollowListResponse.Entry entry = new FollowListResponse.Entry();
                entry.jid = entries.getJSONObject(i).getString("jid");
                entry.vipInfo = entries.getJSONObject(i).optString("vip", null);
                response.entries.add(entry);
            }
            return response;
        });
    }

    public Observable<List<AnchorStatus>> getAnchorStatus(List<String> jids) {
        return Observable.defer(() -> ask("anchor-status", new JSONObject().put("jids", new JSONArray(jids)))).map(answer -> {
            List<AnchorStatus> statuses = new ArrayList<>();
            JSONArray list = answer.getJSONArray("statuses");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                statuses.add(new AnchorStatus(item.getString("jid"), AnchorState.valueOf(item.getString("status"))));
            }
            return statuses;
        });
    }

    public Observable<List<AnchorVideoInfo>> getAnchorVideo(String jid) {
        return ask("anchor-videos", jid(jid)).map(answer -> {
            List<AnchorVideoInfo> videos = new ArrayList<>();
            JSONArray list = answer.getJSONArray("videos");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                AnchorVideoInfo video = new AnchorVideoInfo();
                video.id = item.getString("id");
                video.thumbnailUrl = item.optString("thumbnail", null);
                video.videoUrl = item.optString("url", null);
                video.price = item.optInt("price");
                video.isPublic = item.optBoolean("public");
                video.unlocked = video.videoUrl != null;
                videos.add(video);
            }
            return videos;
        });
    }

    /** Unlocks the anchor's private clip for this user; the answer is its URL, empty when there is no such clip. */
    public Observable<String> purchaseVideo(String jid, String vid) {
        return Observable.defer(() -> ask("purchase-video", jid(jid).put("vid", vid))).map(answer -> answer.optString("url", ""));
    }

    /** Up to count anchors the server can offer for a call now (not offline, not blocked), by jid. */
    public Observable<List<String>> getExtraAnchors(String clientIp, String packageName, int count) {
        return Observable.defer(() -> ask("extra-anchors", new JSONObject().put("ip", clientIp).put("package", packageName).put("count", count)))
                .map(answer -> {
                    List<String> jids = new ArrayList<>();
                    JSONArray list = answer.getJSONArray("jids");
                    for (int i = 0; i < list.length(); i++) {
                        jids.add(list.getString(i));
                    }
                    return jids;
                });
    }

    /** The user's answer to an anchor's call-back request. */
    public Observable<Boolean> sendCallbackReply(String jid, String resource, boolean accept, String reason) {
        return Observable.defer(() -> ask("callback-reply", new JSONObject().put("jid", jid).put("resource", resource)
                .put("accept", accept).put("reason", reason))).map(answer -> answer.getBoolean("delivered"));
    }

    /** The days this user worked as an anchor, as the server recorded them for this device. */
    public Observable<List<WorkReport>> getWorkReport(String imei, String androidId) {
        return Observable.defer(() -> ask("work-report", new JSONObject().put("imei", imei).put("androidId", androidId))).map(answer -> {
            List<WorkReport> reports = new ArrayList<>();
            JSONArray list = answer.getJSONArray("reports");
            for (int i = 0; i < list.length(); i++) {
                WorkReport report = new WorkReport();
                report.date = list.getJSONObject(i).getString("date");
                report.seconds = list.getJSONObject(i).getLong("seconds");
                reports.add(report);
            }
            return reports;
        });
    }

    /** Replaces this anchor's own clips on the server. */
    public Completable updateAnchorVideo(List<AnchorVideoInfo> videos) {
        return Completable.defer(() -> {
            JSONArray list = new JSONArray();
            for (AnchorVideoInfo video : videos) {
                list.put(new JSONObject().put("id", video.id).put("thumbnail", video.thumbnailUrl)
                        .put("url", video.videoUrl).put("price", video.price).put("public", video.isPublic));
            }
            return tell("anchor-videos-update", new JSONObject().put("videos", list));
        });
    }

    /** Asks the server whether this user's calls are monitored; the answer is kept by the server. */
    public Completable getQueryReportMonitorIQ() {
        return tell("report-monitor", new JSONObject());
    }
}
