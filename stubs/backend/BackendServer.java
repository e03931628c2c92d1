// Stand-in for the app's backend API server, which can't be had here: a small HTTP server on
// 127.0.0.1 that decodes the app's requests with the app's own protocol (VCProto messages, zipped
// and encrypted by ProtoUtils with ApiProvider's keys) and answers from its own state: accounts
// made at login, the anchors of anchors.tsv beside this file, likes, balances, orders, phone codes.
// It also serves the pages a browser opens here: an order's payment page and a user's payment history.
// Nothing is ever paid unless a test's own call (payOrder, acceptPurchase) says so.
package backend;

import com.google.protobuf.nano.MessageNano;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.protocol.ProtoUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import co.chatsdk.core.types.AnchorState;
import farside.ChatServer;
import farside.StandInAnchor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class BackendServer {
    public static final String DOMAIN = "videochat.local";
    static final int GUEST_ROLE = 3;
    static final int USER_ROLE = 2;
    static final int ANCHOR_ROLE = 1;
    static final int CODE_SECONDS = 300;
    static final int FREE_SWIPES = 20;
    static final int ICE_BREAK_LIMIT = 5;

    static final class Account {
        String id;
        String jid;
        String token;
        String passwd;
        int role;
        int channel;
        String phone = "";
        long gems;
        int freeMsgs = 3;
        int swipes = FREE_SWIPES;
        int showRemain = 3;
        int freeCallSeconds = 60;
        boolean rewarded;
        final Set<String> synced = new HashSet<>();
        boolean paid;
        /** Until when (epoch millis) a subscription makes this user VIP. */
        long vipUntil;
        boolean workConfirmed;
        String migrateCode;
        final Set<String> liked = new HashSet<>();
        /** The anchors that liked this user (each liked back a like of the user's). */
        final Set<String> likedMe = new HashSet<>();
        final Set<String> rewardedAnchors = new HashSet<>();
        final Set<String> unlockedMessages = new HashSet<>();
        final List<VCProto.IceBreakInfo> iceBreaks = new ArrayList<>();
    }

    static final class Anchor {
        String jid;
        VCProto.VCard vcard = new VCProto.VCard();
        String language;
        int onlineStatus;
        int videoChatPrice;
        int vipChatPrice;
        int msgChatPrice;
        long charms;
        int distance;
        boolean waitMode;
        boolean likesBack;
    }

    static final class Order {
        String id;
        String jid;
        String sku;
        boolean paid;
        boolean credited;
    }

    static final class Code {
        String code;
        long expiresAt;
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> channelAccounts = new HashMap<>();
    final Map<String, Anchor> anchors = new LinkedHashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> purchases = new HashMap<>();
    /** Each store purchase token verified so far, with the jid it was credited to. */
    final Map<String, String> purchaseOwners = new HashMap<>();
    final List<byte[]> uploads = new ArrayList<>();
    final Map<String, String> callLogs = new HashMap<>();
    /** The BI events the server takes; empty takes them all. */
    public final Set<String> biEvents = new HashSet<>();
    private int nextId = 100001;
    /** 0 running, 1 maintenance announced, 2 under maintenance: set by a start or a test. */
    public volatile int maintenance;
    public volatile String maintenanceTitle = "";
    public volatile String maintenanceDescription = "";
    /** The newest release the server offers, with its package; none until a start or a test publishes one. */
    VCProto.SelfUpdate release;
    byte[] releaseApk;
    /** The app every version is asked to move to, with its package; none until a start or a test publishes one. */
    VCProto.MigrateInfo migration;
    byte[] migrationApk;
    /** The chat server the config file names, which knows each account: set by a start or a test. */
    volatile ChatServer chat;
    /** The campaign reported for each install id. */
    final Map<String, String[]> attributions = new HashMap<>();

    private BackendServer(File anchorData) throws IOException {
        loadAnchors(anchorData);
        loadProps(new File(anchorData.getParentFile(), "props.tsv"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", this::handle);
        server.createContext("/pay/", this::servePage);
        server.createContext("/history", this::servePage);
        server.start();
        for (Anchor anchor : anchors.values()) {
            // each anchor's pictures, served here: its avatar and a one-picture album
            String id = anchor.jid.substring(0, anchor.jid.indexOf('@'));
            anchor.vcard.avatarUrl = baseUrl() + "picture/" + id + "-avatar.png";
            anchor.vcard.albums = new String[]{baseUrl() + "picture/" + id + "-album.png"};
        }
        for (VCProto.VPBProp prop : props.values()) {
            prop.iconUrl = baseUrl() + "picture/icon-" + prop.id + ".png";
        }
    }

    /** Starts a server on a free port of 127.0.0.1 with the anchors of stubs/backend/anchors.tsv. */
    public static BackendServer start() throws IOException {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !new File(dir, "stubs/backend/anchors.tsv").isFile()) {
            dir = dir.getParentFile();
        }
        if (dir == null) {
            throw new IOException("stubs/backend/anchors.tsv not found");
        }
        return new BackendServer(new File(dir, "stubs/backend/anchors.tsv"));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A test's own payment of an order: only this makes an order paid. */
    public synchronized void payOrder(String orderId) {
        orders.get(orderId).paid = true;
    }

    /** A test's own record of a store purchase token that iabVerify then accepts. */
    public synchronized void acceptPurchase(String purchaseToken, String sku) {
        purchases.put(purchaseToken, sku);
    }

    /**
     * Names the chat server (for this server's DOMAIN) in the config file the app fetches, and
     * gives it every account, so that a user logs in to chat with the jid and token of its login.
     */
    public synchronized void useChatServer(ChatServer chatServer) {
        chat = chatServer;
        chat.charge = this::chargeMessage;
        chat.giftPayment = this::takeGift;
        for (Account account : accounts.values()) {
            chat.addUser(account.id, account.token, profile(account));
        }
        chat.callReport = this::callReported;
        // the chat server hosts this server's anchors, known alike on both: name, country, avatar, price, status
        for (Anchor anchor : anchors.values()) {
            StandInAnchor hosted = chat.addAnchor(anchor.jid.substring(0, anchor.jid.indexOf('@')), anchor.vcard.nickName);
            hosted.countryCode = anchor.vcard.countryCode;
            hosted.avatarUrl = anchor.vcard.avatarUrl;
            hosted.videoChatPrice = anchor.videoChatPrice;
            hosted.state = anchor.onlineStatus == 1 ? AnchorState.online : anchor.onlineStatus == 2 ? AnchorState.busy : AnchorState.offline;
        }
    }

    /**
     * A user's text, picture, voice, sticker or short video to an anchor costs a free message
     * while any are left, else the anchor's message price in coins; paid users send for nothing.
     */
    synchronized boolean chargeMessage(String userJid, String anchorJid, int type) {
        Account me = accounts.get(userJid);
        Anchor anchor = anchors.get(anchorJid);
        if (me == null || anchor == null || me.paid || !Set.of(0, 2, 3, 6, 16).contains(type)) {
            return true;
        }
        if (me.freeMsgs > 0) {
            me.freeMsgs--;
            return true;
        }
        if (me.gems < anchor.msgChatPrice) {
            return false;
        }
        me.gems -= anchor.msgChatPrice;
        return true;
    }

    /** The address of the config file: the app's api_config_url setting points here. */
    public String configUrl() {
        return baseUrl() + "config";
    }

    /** Publishes a release that the update check offers to older versions, its package served here. */
    public synchronized void publishRelease(int versionCode, String versionName, String description, int displayType,
                                            boolean force, byte[] apk) {
        release = new VCProto.SelfUpdate();
        release.versionCode = versionCode;
        release.versionName = versionName;
        release.title = versionName;
        release.description = description;
        release.displayType = displayType;
        release.ifForceUpgrade = force;
        release.downloadSize = apk.length;
        release.downloadURL = baseUrl() + "download/" + versionCode + ".apk";
        releaseApk = apk;
    }

    /** Publishes a move to another app (by its package name): the update check then offers it to every version. */
    public synchronized void publishMigration(String appName, String packageName, String description, String scheme, byte[] apk) {
        migration = new VCProto.MigrateInfo();
        migration.appName = appName;
        migration.pkgName = packageName;
        migration.description = description;
        migration.schemes = new String[] {scheme};
        migration.downloadURL = baseUrl() + "download/" + packageName + ".apk";
        migrationApk = apk;
    }

    /** The last code sent to a phone, as the phone itself would receive it. */
    public synchronized String codeSentTo(String countryCode, String phone) {
        Code code = codes.get(countryCode + phone);
        return code == null ? null : code.code;
    }

    private void loadAnchors(File file) throws IOException {
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] c = line.split("\t");
            Anchor anchor = new Anchor();
            anchor.jid = c[0] + "@" + DOMAIN;
            anchor.vcard.nickName = c[1];
            anchor.vcard.gender = Integer.parseInt(c[2]);
            anchor.vcard.dateOfBirth = c[3];
            anchor.vcard.countryCode = c[4];
            anchor.language = c[5];
            anchor.onlineStatus = Integer.parseInt(c[6]);
            anchor.videoChatPrice = Integer.parseInt(c[7]);
            anchor.vipChatPrice = Integer.parseInt(c[8]);
            anchor.msgChatPrice = Integer.parseInt(c[9]);
            anchor.charms = Long.parseLong(c[10]);
            anchor.distance = Integer.parseInt(c[11]);
            anchor.waitMode = "1".equals(c[12]);
            anchor.likesBack = "1".equals(c[13]);
            anchors.put(anchor.jid, anchor);
        }
    }

    private void loadProps(File file) throws IOException {
        Map<String, List<VCProto.VPBProp>> categories = new LinkedHashMap<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] c = line.split("\t");
            VCProto.VPBProp prop = new VCProto.VPBProp();
            prop.id = c[1];
            prop.title = c[2];
            prop.gemsPrice = Integer.parseInt(c[3]);
            prop.obtainMethod = Integer.parseInt(c[4]);
            prop.priority = props.size();
            prop.isActive = true;
            props.put(prop.id, prop);
            categories.computeIfAbsent(c[0], k -> new ArrayList<>()).add(prop);
        }
        for (Map.Entry<String, List<VCProto.VPBProp>> entry : categories.entrySet()) {
            VCProto.PropCategory category = new VCProto.PropCategory();
            category.categoryName = entry.getKey();
            category.vpbProps = entry.getValue().toArray(new VCProto.VPBProp[0]);
            propCategories.add(category);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] answer;
        try {
            String name = exchange.getRequestURI().getPath().substring("/api/".length());
            byte[] body = readAll(exchange.getRequestBody());
            ChatServer chatServer = chat;
            if (name.equals("config") && chatServer == null) {
                code = 404;
                answer = "no chat server".getBytes(StandardCharsets.UTF_8);
            } else if (name.equals("config")) {
                // the server config in the JSON form the app stores: this API and the chat server
                answer = ("{\"CCApiUrl\":\"" + baseUrl() + "\",\"TrackUrl\":\"" + baseUrl() + "\",\"domainMap\":{\""
                        + DOMAIN + "\":\"" + chatServer.getHost() + "\"},\"portMap\":{\"" + DOMAIN + "\":" + chatServer.getPort()
                        + "},\"isCache\":false}").getBytes(StandardCharsets.UTF_8);
            } else if (name.startsWith("download/")) {
                synchronized (this) {
                    boolean found = release != null && name.equals("download/" + release.versionCode + ".apk");
                    boolean moved = migration != null && name.equals("download/" + migration.pkgName + ".apk");
                    code = found || moved ? 200 : 404;
                    answer = found ? releaseApk : moved ? migrationApk : ("no file " + name).getBytes(StandardCharsets.UTF_8);
                }
            } else if (name.startsWith("picture/")) {
                answer = picture(name);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            } else if (name.equals("guide") || name.equals("campaign/" + campaignId)) {
                answer = page(name).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            } else if (name.equals("uploadLogFile")) {
                synchronized (this) {
                    uploads.add(body);
                    answer = ("{\"key\":\"log-" + uploads.size() + "\"}").getBytes(StandardCharsets.UTF_8);
                }
            } else {
                Params params = new Params(VCProto.ParamsRequest.parseFrom(ProtoUtils.decryptAndUnzip(body, ApiProvider.REQUEST_KEY)));
                Account caller = caller(exchange.getRequestHeaders().getFirst("X-Jid"), exchange.getRequestHeaders().getFirst("X-Token"));
                MessageNano response;
                synchronized (this) {
                    response = answer(name, params, caller, exchange.getRemoteAddress().getAddress().getHostAddress());
                }
                if (response == null) {
                    code = 404;
                    answer = ("no endpoint " + name).getBytes(StandardCharsets.UTF_8);
                } else {
                    answer = ProtoUtils.zipAndEncrypt(MessageNano.toByteArray(response), ApiProvider.RESPONSE_KEY);
                }
            }
        } catch (Exception e) {
            code = 500;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private synchronized Account caller(String jid, String token) {
        Account account = jid == null ? null : accounts.get(jid);
        return account != null && account.token.equals(token) ? account : null;
    }

    /** The request's named values. */
    static final class Params {
        final Map<String, VCProto.Param> map = new HashMap<>();

        Params(VCProto.ParamsRequest request) {
            for (VCProto.Param param : request.params) {
                map.put(param.key, param);
            }
        }

        String get(String key) {
            VCProto.Param param = map.get(key);
            return param == null || param.isArray ? "" : param.value;
        }

        int getInt(String key, int fallback) {
            String value = get(key);
            return value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        String[] getArray(String key) {
            VCProto.Param param = map.get(key);
            return param == null ? new String[0] : param.isArray ? param.values : new String[]{param.value};
        }
    }

    private MessageNano answer(String name, Params p, Account me, String clientIp) {
        switch (name) {
            case "loginType": {
                VCProto.LoginTypeResponse r = new VCProto.LoginTypeResponse();
                r.status = 1;
                r.enableFacebook = true;
                r.enableGoogle = true;
                return r;
            }
            case "login":
                return login(p);
            case "realMigrate": {
                VCProto.LoginResponse r = new VCProto.LoginResponse();
                r.status = -1;
                for (Account account : accounts.values()) {
                    if (account.migrateCode != null && account.migrateCode.equals(p.get("migrateCode"))) {
                        account.migrateCode = null;
                        return loginResponse(account);
                    }
                }
                return r;
            }
            case "migrate": {
                VCProto.GetMigrateCodeResponse r = new VCProto.GetMigrateCodeResponse();
                r.status = me == null ? -1 : 1;
                if (me != null) {
                    me.migrateCode = newToken().substring(0, 8);
                    r.migrateCode = me.migrateCode;
                    r.channel = me.channel;
                    r.doLogin = true;
                }
                return r;
            }
            case "mainInfo":
                return mainInfo(me, clientIp);
            case "accountService": {
                VCProto.AccountServiceResponse r = new VCProto.AccountServiceResponse();
                List<VCProto.AccountInfo> list = new ArrayList<>();
                for (String jid : p.getArray("targetJid")) {
                    if (anchors.containsKey(jid)) {
                        list.add(anchorAccount(anchors.get(jid)));
                    } else if (accounts.containsKey(jid)) {
                        list.add(accountInfo(accounts.get(jid), me != null && me.jid.equals(jid)));
                    }
                }
                r.status = 1;
                r.accountInfo = list.toArray(new VCProto.AccountInfo[0]);
                return r;
            }
            case "multiOnlineStatus": {
                VCProto.GetMultiOnlineStatusResponse r = new VCProto.GetMultiOnlineStatusResponse();
                List<VCProto.OnlineStatusInfo> list = new ArrayList<>();
                List<String> jids = new ArrayList<>(Arrays.asList(p.getArray("userJid")));
                jids.addAll(Arrays.asList(p.getArray("anchorJid")));
                for (String jid : jids) {
                    VCProto.OnlineStatusInfo info = new VCProto.OnlineStatusInfo();
                    info.jid = jid;
                    info.onlineStatus = anchors.containsKey(jid) ? anchors.get(jid).onlineStatus : accounts.containsKey(jid) ? 1 : 0;
                    list.add(info);
                }
                r.status = 1;
                r.onlineStatusInfo = list.toArray(new VCProto.OnlineStatusInfo[0]);
                return r;
            }
            case "matchInfo": {
                VCProto.MatchInfoResponse r = new VCProto.MatchInfoResponse();
                r.status = 1;
                for (Anchor anchor : anchors.values()) {
                    r.matchingNumber += anchor.onlineStatus == 1 ? 1 : 0;
                }
                return r;
            }
            case "matchSwipeCount": {
                VCProto.QueryMatchRemainingResponse r = new VCProto.QueryMatchRemainingResponse();
                r.status = me == null ? -1 : 1;
                r.remaining = me == null ? 0 : me.swipes;
                return r;
            }
            case "matchAnchorList": {
                VCProto.MatchAnchorListResponse r = new VCProto.MatchAnchorListResponse();
                List<VCProto.MatchAnchorItem> list = new ArrayList<>();
                int size = p.getInt("size", 10);
                for (Anchor anchor : anchors.values()) {
                    int age = age(anchor);
                    if (list.size() < size && anchor.onlineStatus != 0 && age >= p.getInt("startAge", 0) && age <= p.getInt("endAge", 200)
                            && (me == null || !me.liked.contains(anchor.jid))) {
                        list.add(matchItem(anchor));
                    }
                }
                r.status = 1;
                r.anchorInfo = list.toArray(new VCProto.MatchAnchorItem[0]);
                return r;
            }
            case "changeAnchorRelationShip":
                return changeRelation(p, me);
            case "queryAnchorRelationShip": {
                VCProto.QueryAnchorRelationShipResponse r = new VCProto.QueryAnchorRelationShipResponse();
                r.status = me == null ? -1 : 1;
                r.relation = me != null && me.liked.contains(p.get("anchorJid")) ? 1 : 2;
                return r;
            }
            case "relatedAnchors": {
                VCProto.RelatedAnchorsResponse r = new VCProto.RelatedAnchorsResponse();
                List<VCProto.AnchorInfo> list = new ArrayList<>();
                // list type 1: the anchors the user likes; 3: the anchors who like the user
                List<String> liked = me == null ? new ArrayList<>() : new ArrayList<>(p.getInt("relationShip", 1) == 3 ? me.likedMe : me.liked);
                liked.sort(null);
                int start = liked.indexOf(p.get("startJid")) + 1;
                int number = p.getInt("anchorNumber", 20);
                for (int i = start; i < liked.size() && list.size() < number; i++) {
                    list.add(anchorInfo(anchors.get(liked.get(i))));
                }
                r.status = me == null ? -1 : 1;
                r.anchorInfo = list.toArray(new VCProto.AnchorInfo[0]);
                r.restAnchorNumber = Math.max(0, liked.size() - start - list.size());
                return r;
            }
            case "searchAnchors": {
                VCProto.SearchAnchorsResponse r = new VCProto.SearchAnchorsResponse();
                List<String> languages = Arrays.asList(p.getArray("languageList"));
                List<VCProto.AnchorInfo> list = new ArrayList<>();
                for (Anchor anchor : anchors.values()) {
                    if (languages.isEmpty() || languages.contains(anchor.language)) {
                        list.add(anchorInfo(anchor));
                    }
                }
                r.status = 1;
                r.anchorInfo = list.toArray(new VCProto.AnchorInfo[0]);
                return r;
            }
            case "nearBy": {
                VCProto.NearbyResponse r = new VCProto.NearbyResponse();
                List<Anchor> near = new ArrayList<>(anchors.values());
                near.sort((a, b) -> Integer.compare(a.distance, b.distance));
                List<VCProto.NearbyInfo> list = new ArrayList<>();
                for (Anchor anchor : near.subList(0, Math.min(near.size(), p.getInt("count", 20)))) {
                    VCProto.NearbyInfo info = new VCProto.NearbyInfo();
                    info.jid = anchor.jid;
                    info.vcard = anchor.vcard;
                    info.distance = anchor.distance;
                    list.add(info);
                }
                r.status = 1;
                r.location = clientIp;
                r.nearbyInfo = list.toArray(new VCProto.NearbyInfo[0]);
                return r;
            }
            case "activity": {
                // the running campaign (status 0, its entry's icon and page served here), or none (2)
                VCProto.ActivityResponse r = new VCProto.ActivityResponse();
                r.status = campaignId.isEmpty() ? 2 : 0;
                if (r.status == 0) {
                    r.id = campaignId;
                    r.mainEntryInfo = new VCProto.EntryInfo();
                    r.mainEntryInfo.iconUrl = baseUrl() + "picture/campaign-" + campaignId + ".png";
                    r.mainEntryInfo.url = baseUrl() + "campaign/" + campaignId;
                    // the gift the campaign offers (the chat's entry sends it)
                    r.giftId = campaignGiftId;
                }
                return r;
            }
            case "msgAutoGreetList": {
                // the greetings in the asked language, else in English
                VCProto.MsgAutoGreetListResponse r = new VCProto.MsgAutoGreetListResponse();
                String language = GREETINGS.containsKey(p.get("language")) ? p.get("language") : "en";
                String[] texts = GREETINGS.get(language);
                r.msgGreetInfo = new VCProto.MsgAutoGreetInfo[texts.length];
                for (int i = 0; i < texts.length; i++) {
                    r.msgGreetInfo[i] = new VCProto.MsgAutoGreetInfo();
                    r.msgGreetInfo[i].typeId = language + "-" + i;
                    r.msgGreetInfo[i].userMsg = texts[i];
                }
                r.status = 1;
                return r;
            }
            case "msgAutoGreetReply": {
                // an anchor that is not offline answers a greeting (its reply comes through the chat server)
                VCProto.MsgAutoGreetReplyResponse r = new VCProto.MsgAutoGreetReplyResponse();
                Anchor anchor = anchors.get(p.get("jid"));
                r.status = me == null || anchor == null ? -1 : 1;
                r.msgFlag = r.status == 1 && anchor.onlineStatus != 0 ? 1 : 0;
                return r;
            }
            case "queryIceBreak":
            case "addIceBreak":
            case "deleteIceBreak":
                return iceBreak(name, p, me);
            case "rewardSMSUser": {
                VCProto.RewardSMSUserResponse r = new VCProto.RewardSMSUserResponse();
                r.status = me == null ? -1 : me.rewardedAnchors.add(p.get("targetJid")) ? 1 : 2;
                if (r.status == 1) {
                    me.freeMsgs++;
                }
                return r;
            }
            case "rewardSMSStatus": {
                VCProto.RewardSMSStatusResponse r = new VCProto.RewardSMSStatusResponse();
                List<VCProto.RewardSMSStatus> list = new ArrayList<>();
                for (String jid : p.getArray("targetJid")) {
                    VCProto.RewardSMSStatus status = new VCProto.RewardSMSStatus();
                    status.userJid = jid;
                    status.level = 1;
                    status.status = me != null && me.rewardedAnchors.contains(jid) ? 3 : 1;
                    list.add(status);
                }
                r.status = 1;
                r.rewardSMSStatus = list.toArray(new VCProto.RewardSMSStatus[0]);
                return r;
            }
            case "SMSSync": {
                VCProto.SMSSyncResponse r = new VCProto.SMSSyncResponse();
                r.status = me == null || p.get("targetJid").isEmpty() ? -1 : 1;
                if (r.status == 1) {
                    me.synced.add(p.get("targetJid"));
                }
                return r;
            }
            case "reward": {
                VCProto.RewardResponse r = new VCProto.RewardResponse();
                r.status = me == null ? -1 : me.rewarded ? 2 : 1;
                if (r.status == 1) {
                    me.rewarded = true;
                    r.reward = 10 * p.getInt("rewardType", 1);
                    me.gems += r.reward;
                    r.accountInfo = accountInfo(me, true);
                }
                return r;
            }
            case "freeCall": {
                VCProto.FreeCallResponse r = new VCProto.FreeCallResponse();
                r.status = me == null ? -1 : 1;
                r.userFreeCallTime = me == null ? 0 : me.freeCallSeconds;
                return r;
            }
            case "BIEvents": {
                VCProto.BIEventsResponse r = new VCProto.BIEventsResponse();
                r.status = 1;
                r.enable = true;
                r.events = biEvents.toArray(new String[0]);
                return r;
            }
            case "webRTCLogCollection": {
                VCProto.WebrtcLogCollectionResponse r = new VCProto.WebrtcLogCollectionResponse();
                String key = p.get("logFileID");
                r.status = key.matches("log-\\d+") && Integer.parseInt(key.substring(4)) <= uploads.size() ? 1 : -1;
                if (r.status == 1) {
                    callLogs.put(p.get("sessionId"), key);
                }
                return r;
            }
            case "rating": {
                VCProto.RatingResponse r = new VCProto.RatingResponse();
                int star = p.getInt("star", 0);
                r.status = star >= 1 && star <= 5 ? 1 : -1;
                return r;
            }
            case "confirmWork": {
                VCProto.ConfirmWorkResponse r = new VCProto.ConfirmWorkResponse();
                r.status = me == null ? -1 : 1;
                if (me != null) {
                    me.workConfirmed = true;
                }
                return r;
            }
            case "fruits": {
                VCProto.VideoShowResponse r = new VCProto.VideoShowResponse();
                List<VCProto.MatchAnchorItem> list = new ArrayList<>();
                for (Anchor anchor : anchors.values()) {
                    if (anchor.onlineStatus == 1 && list.size() < p.getInt("count", 3)) {
                        list.add(matchItem(anchor));
                    }
                }
                r.status = 1;
                r.duration = me == null ? 0 : me.showRemain;
                r.anchorInfo = list.toArray(new VCProto.MatchAnchorItem[0]);
                return r;
            }
            case "fruitsRemain": {
                VCProto.ShowRemainingActionResponse r = new VCProto.ShowRemainingActionResponse();
                r.status = me == null ? -1 : 1;
                if (me != null && p.getInt("action", 1) == 2 && me.showRemain > 0) {
                    me.showRemain--;
                }
                r.remaining = me == null ? 0 : me.showRemain;
                return r;
            }
            case "paymentChannelV2":
                return paymentChannels();
            case "paymentOrder": {
                VCProto.PaymentOrderResponse r = new VCProto.PaymentOrderResponse();
                r.status = me == null || p.get("sku").isEmpty() ? -1 : 1;
                if (r.status == 1) {
                    Order order = new Order();
                    order.id = "order-" + (orders.size() + 1);
                    order.jid = me.jid;
                    order.sku = p.get("sku");
                    orders.put(order.id, order);
                    r.orderId = order.id;
                    r.targetURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/pay/" + order.id;
                }
                return r;
            }
            case "paymentVerify": {
                VCProto.PaymentVerifyResponse r = new VCProto.PaymentVerifyResponse();
                Order order = orders.get(p.get("orderId"));
                r.status = order == null || me == null || !order.jid.equals(me.jid) ? -1 : 1;
                if (r.status == 1) {
                    r.payStatus = order.paid ? "TXN_SUCCESS" : "PENDING";
                    if (order.paid && !order.credited) {
                        order.credited = true;
                        me.paid = true;
                        me.gems += skuCoins(order.sku);
                    }
                    r.accountInfo = accountInfo(me, true);
                    r.orderDetail = new VCProto.OrderDetail();
                    r.orderDetail.orderId = order.id;
                }
                return r;
            }
            case "paymentToken": {
                VCProto.PaymentHistoryTokenResponse r = new VCProto.PaymentHistoryTokenResponse();
                r.status = me == null ? -1 : 1;
                r.token = me == null ? "" : me.token.substring(0, 12);
                return r;
            }
            case "iabVerify": {
                // ownerType: 1 the token is this user's already, 2 another user's, 3 nobody's until
                // now, credited now (coins, or a subscription's months of VIP); "verify" only asks
                VCProto.IABVerifyResponse r = new VCProto.IABVerifyResponse();
                String token = p.get("purchaseToken");
                String owner = purchaseOwners.get(token);
                r.status = me != null && (owner != null || p.get("sku").equals(purchases.get(token))) ? 1 : -1;
                if (r.status != 1) {
                    return r;
                }
                if (owner == null && !p.get("action").equals("verify")) {
                    purchaseOwners.put(token, me.jid);
                    r.ownerType = 3;
                    me.paid = true;
                    if (p.get("type").equals("subs")) {
                        me.vipUntil = Math.max(me.vipUntil, System.currentTimeMillis()) + skuCoins(p.get("sku")) * 30 * 86_400_000L;
                    } else {
                        me.gems += skuCoins(p.get("sku"));
                    }
                } else {
                    r.ownerType = owner == null ? 0 : owner.equals(me.jid) ? 1 : 2;
                }
                r.accountInfo = accountInfo(me, true);
                return r;
            }
            case "vpbDeal": {
                VCProto.VPBDealResponse r = new VCProto.VPBDealResponse();
                int price = p.getInt("price", 0);
                r.status = me == null ? -1 : me.gems >= price ? 1 : -2;
                if (r.status == 1) {
                    me.gems -= price;
                    r.accountInfo = accountInfo(me, true);
                }
                return r;
            }
            case "translate": {
                // no translator here: the translation is the source text marked as translated
                VCProto.TranslateResponse r = new VCProto.TranslateResponse();
                r.status = me == null || p.get("sourceText").trim().isEmpty() ? -1 : 1;
                r.translatedText = r.status == 1 ? "[translated] " + p.get("sourceText").trim() : "";
                return r;
            }
            case "verificationCode":
                return verificationCode(p, me);
            case "verifyPhoneBinding":
                return verifyPhone(p, me);
            case "phoneBinding": {
                VCProto.PhoneBindingResponse r = new VCProto.PhoneBindingResponse();
                r.status = me == null ? -1 : me.phone.isEmpty() ? 0 : 1;
                return r;
            }
            case "attribution": {
                VCProto.GetAttributionResultResponse r = new VCProto.GetAttributionResultResponse();
                r.status = p.get("targetJid").isEmpty() ? -1 : 1;
                r.mediaSource = p.get("root");
                r.campaign = p.get("source");
                return r;
            }
            case "attributionResult": {
                // an install's campaign is what it first reported; one with a network is final
                VCProto.GetAttributionResultResponse r = new VCProto.GetAttributionResultResponse();
                String install = p.get("afUniqueId");
                r.status = install.isEmpty() ? -1 : 1;
                if (!install.isEmpty()) {
                    String[] known = attributions.get(install);
                    if (known == null || known[0].isEmpty()) {
                        known = new String[]{p.get("network"), p.get("campaign"), p.get("adgroup")};
                        attributions.put(install, known);
                    }
                    r.mediaSource = known[0].isEmpty() ? "organic" : known[0];
                    r.campaign = known[1];
                    r.adset = known[2];
                    r.coolDown = known[0].isEmpty() ? 24 * 3600 : -1;
                }
                return r;
            }
            case "unlockMessage": {
                // a paid message is unlocked once: its price comes off the user's coins, if they suffice
                VCProto.UnlockPrivateResponse r = new VCProto.UnlockPrivateResponse();
                String messageId = p.get("messageId");
                int price = p.getInt("price", 0);
                if (me == null || messageId.isEmpty() || price < 0) {
                    r.status = -1;
                } else if (me.unlockedMessages.contains(messageId)) {
                    r.status = 1;
                } else if (me.gems < price) {
                    r.status = 0;
                } else {
                    me.gems -= price;
                    me.unlockedMessages.add(messageId);
                    r.status = 1;
                }
                return r;
            }
            case "update": {
                VCProto.UpdateResponse r = new VCProto.UpdateResponse();
                r.status = 1;
                if (release != null && release.versionCode > p.getInt("versionCode", 0)) {
                    r.selfUpdate = release;
                }
                r.isMigrate = migration != null;
                r.migrateInfo = migration;
                return r;
            }
            case "maintenanceStatus": {
                VCProto.MaintananceStatusResponse r = new VCProto.MaintananceStatusResponse();
                r.status = 1;
                r.maintananceStatus = maintenance;
                r.title = maintenanceTitle;
                r.description = maintenanceDescription;
                return r;
            }
            default:
                return null;
        }
    }

    private MessageNano login(Params p) {
        Account account;
        int channel = p.getInt("channel", 0);
        Account stored = caller(p.get("jid"), p.get("vcToken"));
        if (channel == 1 || channel == 2) {
            // a sign-in channel's account (Facebook's sign-in sends its user id alone); a guest
            // signing in for the first time keeps its account
            if (p.get("userId").isEmpty() || channel == 2 && p.get("idToken").isEmpty()) {
                account = null;
            } else {
                String key = channel + ":" + p.get("userId");
                account = accounts.get(channelAccounts.get(key));
                if (account == null) {
                    account = stored != null && stored.role == GUEST_ROLE ? stored : newAccount(USER_ROLE, channel);
                    account.role = USER_ROLE;
                    account.channel = channel;
                    channelAccounts.put(key, account.jid);
                }
            }
        } else if (!p.get("jid").isEmpty()) {
            account = stored;
        } else if (!p.get("userId").isEmpty()) {
            account = null;
            for (Account a : accounts.values()) {
                if (a.id.equals(p.get("userId")) && a.passwd.equals(p.get("idToken"))) {
                    account = a;
                }
            }
        } else {
            account = newAccount(GUEST_ROLE, 4);
        }
        if (account == null) {
            VCProto.LoginResponse r = new VCProto.LoginResponse();
            r.status = -1;
            return r;
        }
        return loginResponse(account);
    }

    private Account newAccount(int role, int channel) {
        Account account = new Account();
        account.id = String.valueOf(nextId++);
        account.jid = account.id + "@" + DOMAIN;
        account.token = newToken();
        account.passwd = newToken().substring(0, 8);
        account.role = role;
        account.channel = channel;
        accounts.put(account.jid, account);
        if (chat != null) {
            chat.addUser(account.id, account.token, profile(account));
        }
        return account;
    }

    /** The profile an account comes with on the chat server: a picture served here, as the anchors have. */
    private String profile(Account account) {
        return new org.json.JSONObject(Map.of("avatar-url", baseUrl() + "picture/" + account.id + "-avatar.png")).toString();
    }

    private String newToken() {
        return UUID.nameUUIDFromBytes(random.generateSeed(16)).toString().replace("-", "");
    }

    private VCProto.LoginResponse loginResponse(Account account) {
        VCProto.LoginResponse r = new VCProto.LoginResponse();
        r.status = 1;
        r.userInfo = userInfo(account);
        r.componentInfo = componentInfo();
        r.enableNearby = true;
        r.enableShowTab = true;
        r.guideUrl = baseUrl() + "guide";
        return r;
    }

    private VCProto.UserInfo userInfo(Account account) {
        VCProto.UserInfo info = new VCProto.UserInfo();
        info.id = account.id;
        info.jid = account.jid;
        info.vcToken = account.token;
        info.role = account.role;
        info.phone = account.phone;
        return info;
    }

    private VCProto.ComponentInfo componentInfo() {
        VCProto.ComponentInfo info = new VCProto.ComponentInfo();
        info.hubDomain = "hub." + DOMAIN;
        info.pushDomain = "push." + DOMAIN;
        info.uploadDomain = "upload." + DOMAIN;
        info.followDomain = "follow." + DOMAIN;
        info.giftDomain = "gift." + DOMAIN;
        info.payHelpDomain = "payhelp." + DOMAIN;
        return info;
    }

    private MessageNano mainInfo(Account me, String clientIp) {
        VCProto.MainInfoResponse r = new VCProto.MainInfoResponse();
        if (me == null) {
            r.status = -1;
            return r;
        }
        r.status = 1;
        r.serverTime = System.currentTimeMillis();
        r.ttl = 120;
        r.clientIp = clientIp;
        r.userInfo = userInfo(me);
        r.accountInfo = accountInfo(me, true);
        r.componentInfo = componentInfo();
        r.iabSkus = skus.toArray(new VCProto.IabSku[0]);
        r.commonConfig = commonConfig;
        r.freeMsgs = me.freeMsgs;
        r.userFreeCallTime = me.freeCallSeconds;
        r.enableNearby = true;
        r.enableVipChat = true;
        r.enableCallback = true;
        r.iceBreakConfig = new VCProto.IceBreakConfig();
        r.iceBreakConfig.enable = true;
        r.iceBreakConfig.messageLimit = ICE_BREAK_LIMIT;
        r.iceBreakConfig.dailyRequestLimit = 3;
        r.phoneBindingInfo = new VCProto.PhoneBindingData();
        r.phoneBindingInfo.isEnable = me.phone.isEmpty();
        Set<String> countries = new HashSet<>();
        List<VCProto.CountryRegion> regions = new ArrayList<>();
        for (Anchor anchor : anchors.values()) {
            if (countries.add(anchor.vcard.countryCode)) {
                VCProto.CountryRegion region = new VCProto.CountryRegion();
                region.countryName = new Locale("", anchor.vcard.countryCode).getDisplayCountry(Locale.ENGLISH);
                region.countryLang = anchor.vcard.countryCode;
                region.countryCode = String.valueOf(com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()
                        .getCountryCodeForRegion(anchor.vcard.countryCode));
                regions.add(region);
            }
        }
        r.phoneBindingInfo.countryRegions = regions.toArray(new VCProto.CountryRegion[0]);
        r.phoneBindedReward = new VCProto.PhoneBindRewardInfo();
        r.phoneBindedReward.msgNum = 20;
        r.phoneBindedReward.coinCoupon = 10;
        r.materialCategories = materialCategories.toArray(new VCProto.MaterialCategory[0]);
        r.thirdPartyPayment = thirdPartyPayment;
        r.tpSubscribeEnable = thirdPartyPayment;
        r.paymentHistoryUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/history";
        r.ratingInfo = new VCProto.RatingInfo();
        r.ratingInfo.swipeLeftCount = ratingSwipeLeftCount;
        r.propCategories = propCategories.toArray(new VCProto.PropCategory[0]);
        return r;
    }

    private VCProto.AccountInfo accountInfo(Account account, boolean self) {
        VCProto.AccountInfo info = new VCProto.AccountInfo();
        info.jid = account.jid;
        info.id = account.id;
        if (self) {
            info.passwd = account.passwd;
            info.phone = account.phone;
            info.userAccount = new VCProto.UserAccount();
            info.userAccount.gemsBalance = account.gems;
            info.userAccount.freeMsgsBalance = account.freeMsgs;
            info.userAccount.paid = account.paid;
            info.userAccount.isVip = account.vipUntil > System.currentTimeMillis();
        }
        return info;
    }

    private VCProto.AccountInfo anchorAccount(Anchor anchor) {
        VCProto.AccountInfo info = new VCProto.AccountInfo();
        info.jid = anchor.jid;
        info.id = anchor.jid.substring(0, anchor.jid.indexOf('@'));
        info.anchorAccount = new VCProto.AnchorAccount();
        info.anchorAccount.charms = anchor.charms;
        info.anchorAccount.videoChatPrice = anchor.videoChatPrice;
        info.anchorAccount.vipChatPrice = anchor.vipChatPrice;
        info.anchorAccount.msgChatPrice = anchor.msgChatPrice;
        return info;
    }

    private VCProto.AnchorInfo anchorInfo(Anchor anchor) {
        VCProto.AnchorInfo info = new VCProto.AnchorInfo();
        info.jid = anchor.jid;
        info.vcard = anchor.vcard;
        info.status = anchor.onlineStatus;
        info.videoChatPrice = anchor.videoChatPrice;
        info.vipChatPrice = anchor.vipChatPrice;
        return info;
    }

    private VCProto.MatchAnchorItem matchItem(Anchor anchor) {
        VCProto.MatchAnchorItem item = new VCProto.MatchAnchorItem();
        item.jid = anchor.jid;
        item.vcard = anchor.vcard;
        item.status = anchor.onlineStatus;
        item.videoChatPrice = anchor.videoChatPrice;
        item.vipChatPrice = anchor.vipChatPrice;
        item.waitMode = anchor.waitMode;
        item.liveId = "live-" + anchor.jid.substring(0, anchor.jid.indexOf('@'));
        item.pullUrl = "rtmp://127.0.0.1/live/" + item.liveId;
        return item;
    }

    private static int age(Anchor anchor) {
        return LocalDate.parse(anchor.vcard.dateOfBirth).until(LocalDate.now()).getYears();
    }

    private static long skuCoins(String sku) {
        String digits = sku.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private MessageNano changeRelation(Params p, Account me) {
        VCProto.ChangeAnchorRelationShipResponse r = new VCProto.ChangeAnchorRelationShipResponse();
        Anchor anchor = anchors.get(p.get("anchorJid"));
        if (me == null || anchor == null) {
            r.status = -1;
            return r;
        }
        if (me.swipes <= 0) {
            r.status = -2;
            return r;
        }
        me.swipes--;
        int action = p.getInt("action", 0);
        if (action == 1) {
            me.liked.add(anchor.jid);
            followed(me, anchor, true);
            r.anchorFeedback = anchor.likesBack ? 1 : 0;
            if (anchor.likesBack) {
                me.likedMe.add(anchor.jid);
            }
        } else if (action == 2) {
            me.liked.remove(anchor.jid);
            followed(me, anchor, false);
        }
        r.status = 1;
        r.anchorInfo = anchorInfo(anchor);
        r.remaining = me.swipes;
        r.canSwipe = me.swipes > 0;
        r.waitStatus = anchor.waitMode ? 1 : 0;
        return r;
    }

    /** A like is a follow on the chat server, which sends the liked anchor's presence to the user. */
    private void followed(Account me, Anchor anchor, boolean like) {
        if (chat == null) {
            return;
        }
        if (like) {
            chat.followsOf(me.jid).add(anchor.jid);
        } else {
            chat.followsOf(me.jid).remove(anchor.jid);
        }
    }

    private MessageNano iceBreak(String name, Params p, Account me) {
        VCProto.QueryIceBreakInfoResponse r = new VCProto.QueryIceBreakInfoResponse();
        if (me == null) {
            r.status = -1;
            return r;
        }
        r.status = 1;
        if (name.equals("addIceBreak")) {
            if (me.iceBreaks.size() >= ICE_BREAK_LIMIT || p.get("text").trim().isEmpty()) {
                r.status = -2;
            } else {
                VCProto.IceBreakInfo info = new VCProto.IceBreakInfo();
                info.id = String.valueOf(r.hashCode() & 0x7fffffff) + me.iceBreaks.size();
                info.text = p.get("text").trim();
                // the stand-in's review: a reply that gives no web address or phone number passes (2), else it is refused (0)
                info.status = info.text.matches("(?s).*(https?://|www\\.|\\d{6,}).*") ? 0 : 2;
                me.iceBreaks.add(info);
            }
        } else if (name.equals("deleteIceBreak")) {
            r.status = me.iceBreaks.removeIf(info -> info.id.equals(p.get("id"))) ? 1 : -1;
        }
        r.iceBreakInfo = me.iceBreaks.toArray(new VCProto.IceBreakInfo[0]);
        return r;
    }

    private MessageNano verificationCode(Params p, Account me) {
        VCProto.VerificationCodeResponse r = new VCProto.VerificationCodeResponse();
        String phone = p.get("phone");
        if (me == null) {
            r.status = -1;
        } else if (!phone.matches("\\d{5,15}")) {
            r.status = -3;
        } else if (phoneOwner(p.get("country_code") + phone) != null) {
            r.status = 2;
        } else {
            Code code = new Code();
            code.code = String.format("%06d", random.nextInt(1000000));
            code.expiresAt = System.currentTimeMillis() + CODE_SECONDS * 1000L;
            codes.put(p.get("country_code") + phone, code);
            r.status = 1;
            r.effectTime = CODE_SECONDS;
        }
        return r;
    }

    private Account phoneOwner(String phone) {
        for (Account account : accounts.values()) {
            if (account.phone.equals(phone)) {
                return account;
            }
        }
        return null;
    }

    private MessageNano verifyPhone(Params p, Account me) {
        VCProto.VerifyPhoneBindingResponse r = new VCProto.VerifyPhoneBindingResponse();
        String phone = p.get("country_code") + p.get("phone");
        Code code = codes.get(phone);
        String entered = p.get("verification_code");
        if (me == null) {
            r.status = -4;
        } else if (!entered.matches("\\d{6}")) {
            r.status = -3;
        } else if (code == null || !code.code.equals(entered)) {
            r.status = -1;
        } else if (code.expiresAt < System.currentTimeMillis()) {
            r.status = -2;
        } else if (phoneOwner(phone) != null) {
            r.status = 2;
        } else {
            codes.remove(phone);
            me.phone = phone;
            me.freeMsgs += 20;
            me.gems += 10;
            r.status = 1;
            r.userInfo = userInfo(me);
        }
        return r;
    }

    /** The running campaign's id; empty runs none. */
    public volatile String campaignId = "welcome";

    /** The prop the running campaign offers. */
    public volatile String campaignGiftId = "prop-rose";

    /** The greetings a user's app may send an anchor, by language. */
    static final Map<String, String[]> GREETINGS = new HashMap<>();

    static {
        GREETINGS.put("en", new String[]{"Hi there!", "Hello, how are you?", "Nice to meet you!"});
        GREETINGS.put("pt", new String[]{"Oi!", "Olá, tudo bem?"});
        GREETINGS.put("es", new String[]{"¡Hola!", "Hola, ¿qué tal?"});
    }

    /** A plain placeholder picture for the name: one solid colour that the name picks, anchors' portrait, icons (campaigns', props') square. */
    private static byte[] picture(String name) throws IOException {
        boolean icon = name.startsWith("picture/campaign") || name.startsWith("picture/icon-");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(icon ? 96 : 240, icon ? 96 : 360,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.55f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The web pages served here: the guide after a first login (it reports its result to the app), and the campaign's page. */
    private String page(String name) {
        if (name.equals("guide")) {
            return "<html><body onload=\"ClientJs.guideShow(1)\"><h1>Welcome</h1><p>Meet the anchors online now.</p>"
                    + "<button onclick=\"ClientJs.guideResult('continue')\">Continue</button></body></html>";
        }
        return "<html><body><h1>Campaign " + campaignId + "</h1><p>Chat with an anchor today for a gift.</p></body></html>";
    }

    /** The anchors the account of this jid likes now (its likes less its dislikes). */
    public synchronized Set<String> likedBy(String jid) {
        Account account = accounts.get(jid);
        return account == null ? new HashSet<>() : new HashSet<>(account.liked);
    }

    /** Opens a user's account that signs in with its id and password; answers {id, password}. */
    public synchronized String[] newPasswordAccount() {
        Account account = newAccount(USER_ROLE, 0);
        return new String[]{account.id, account.passwd};
    }

    /** The store's catalogue the main info offers: each sku with its type and placement. */
    final List<VCProto.IabSku> skus = new ArrayList<>();

    /**
     * Offers a sku in the store (type "inapp" or "subs", placement 1 coins store, 2 subscriptions):
     * the coins its name counts (what a paid order of it adds), or for a subscription its months.
     */
    public synchronized void offerSku(String sku, String type, int placement) {
        VCProto.IabSku item = new VCProto.IabSku();
        item.sku = sku;
        item.type = type;
        item.placement = placement;
        item.counts = type.equals("subs") ? 0 : (int) skuCoins(sku);
        item.months = type.equals("subs") ? (int) skuCoins(sku) : 0;
        skus.add(item);
    }

    /** The app's switches the main info carries (the language page, the Show tab): set by a start or a test. */
    public final VCProto.CommonConfig commonConfig = new VCProto.CommonConfig();

    /** A test's own top-up of the coins of the account with this jid. */
    public synchronized void addGems(String jid, long gems) {
        accounts.get(jid).gems += gems;
        if (chat != null) {
            chat.notifyRecharge(jid);
        }
    }

    /** A test's own completed purchase of coins: the top-up, and the account is a paying one from then on. */
    public synchronized void purchaseGems(String jid, long gems) {
        accounts.get(jid).paid = true;
        addGems(jid, gems);
    }

    /** The calls the chat server reported answered with free call time: they cost no coins. */
    final Set<String> freeCalls = new HashSet<>();

    /**
     * Bills a call the chat server reports: answered (seconds 0) by a user with free call time, it is
     * a free call and spends that time (the app ends it when its count-down of that time ends); else
     * each started minute costs the anchor's price, the first at the answer, the rest at its end.
     */
    public synchronized void callReported(String sid, String userJid, String anchorJid, long seconds) {
        Account account = accounts.get(userJid);
        Anchor anchor = anchors.get(anchorJid);
        if (account == null || anchor == null || freeCalls.contains(sid) && seconds > 0) {
            return;
        }
        if (seconds == 0 && account.freeCallSeconds > 0) {
            account.freeCallSeconds = 0;
            freeCalls.add(sid);
            return;
        }
        long minutes = seconds == 0 ? 1 : (seconds + 59) / 60 - 1;
        account.gems -= Math.min(account.gems, minutes * anchor.videoChatPrice);
        chat.notifyRecharge(userJid);
    }

    /** The material categories main info offers (emoji stickers among them): set by a start or a test. */
    final List<VCProto.MaterialCategory> materialCategories = new ArrayList<>();

    /** Offers a free emoji category (type 1) with its tab icon in main info, its stickers named by the given names. */
    public synchronized void addEmojiCategory(int categoryId, String name, String... stickers) {
        VCProto.MaterialCategory category = new VCProto.MaterialCategory();
        category.categoryId = categoryId;
        category.categoryName = name;
        category.categoryType = 1;
        category.categoryIcon = baseUrl() + "picture/icon-category-" + categoryId + ".png";
        category.materials = new VCProto.Material[stickers.length];
        for (int i = 0; i < stickers.length; i++) {
            category.materials[i] = new VCProto.Material();
            category.materials[i].id = categoryId + "-" + i;
            category.materials[i].name = stickers[i];
            category.materials[i].priority = i;
            category.materials[i].thumbUrl = baseUrl() + "picture/icon-emoji-" + category.materials[i].id + ".png";
        }
        materialCategories.add(category);
    }

    /** Whether the main info offers the payment channels besides Play (paymentChannelV2): set by a start or a test. */
    public volatile boolean thirdPartyPayment = true;
    /** The channels paymentChannelV2 lists, in order, as the app keys them; each but Play pays every offered sku. */
    public final List<String> paymentChannelTypes = new ArrayList<>(Arrays.asList("GOOGLEPAY", "WEBVIEW"));
    /** The left swipes after which the app asks for a rating (main info's ratingInfo); 0 never. */
    public volatile int ratingSwipeLeftCount = 10;

    private MessageNano paymentChannels() {
        VCProto.PaymentChannelsV2Response r = new VCProto.PaymentChannelsV2Response();
        List<VCProto.PaymentChannel> channels = new ArrayList<>();
        for (String type : paymentChannelTypes) {
            VCProto.PaymentChannel channel = new VCProto.PaymentChannel();
            channel.channelType = type;
            channel.channelName = type.toLowerCase();
            List<VCProto.PayInfo> payInfos = new ArrayList<>();
            for (VCProto.IabSku sku : skus) {
                VCProto.PayInfo info = new VCProto.PayInfo();
                info.sku = sku.sku;
                info.counts = sku.counts;
                payInfos.add(info);
            }
            channel.payInfos = type.equals("GOOGLEPAY") ? new VCProto.PayInfo[0] : payInfos.toArray(new VCProto.PayInfo[0]);
            channels.add(channel);
        }
        r.status = 1;
        r.channels = channels.toArray(new VCProto.PaymentChannel[0]);
        return r;
    }

    /** The pages a browser or web view opens here: an order's payment page, and a user's payment history. */
    private void servePage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        StringBuilder page = new StringBuilder("<html><body>");
        int code = 200;
        synchronized (this) {
            if (path.startsWith("/pay/") && orders.containsKey(path.substring(5))) {
                Order order = orders.get(path.substring(5));
                page.append("<h1>Order ").append(order.id).append("</h1><p>").append(order.sku).append(": ")
                        .append(order.paid ? "paid" : "unpaid").append("</p>");
            } else if (path.equals("/history")) {
                String jid = "";
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    if (pair.startsWith("jid=")) {
                        jid = java.net.URLDecoder.decode(pair.substring(4), "UTF-8");
                    }
                }
                List<Order> mine = new ArrayList<>();
                for (Order order : orders.values()) {
                    if (order.jid.equals(jid)) {
                        mine.add(order);
                    }
                }
                mine.sort((a, b) -> Integer.compare(Integer.parseInt(a.id.substring(6)), Integer.parseInt(b.id.substring(6))));
                page.append("<h1>Payment history</h1><ul>");
                for (Order order : mine) {
                    page.append("<li>").append(order.id).append(" ").append(order.sku).append(" ")
                            .append(order.paid ? "paid" : "unpaid").append("</li>");
                }
                page.append("</ul>");
            } else {
                code = 404;
                page.append("no page ").append(path);
            }
        }
        byte[] answer = page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The gift catalogue of props.tsv beside this file: each prop by id, and the categories main info offers. */
    final Map<String, VCProto.VPBProp> props = new LinkedHashMap<>();
    final List<VCProto.PropCategory> propCategories = new ArrayList<>();

    /**
     * A gift of the prop with this id sent by the account of this jid: its price in the catalogue
     * comes off the account's coins. False, and nothing taken, for an unknown account or prop or
     * too few coins.
     */
    public synchronized boolean takeGift(String jid, String propId) {
        Account account = accounts.get(jid);
        VCProto.VPBProp prop = props.get(propId);
        if (account == null || prop == null || account.gems < prop.gemsPrice) {
            return false;
        }
        account.gems -= prop.gemsPrice;
        return true;
    }
}
