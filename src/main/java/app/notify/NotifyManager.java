/*
 * Turns chat messages, anchor-status and ranking events, and push data into system notifications.
 * The constructor subscribes to the chat event stream and creates the channels. dispatchEvent
 * routes each event to handleMessageAdded, handleIncomingMessage, notifyAnchorOnline or
 * handleRanking, and handleRemoteMessage does the same for push data. Each path builds a string
 * map payload and hands it to showNotification, which resolves a title or avatar before
 * buildAndShow posts it; link messages instead fill a custom layout whose avatar callbacks post it
 * through showCustomNotification. applyDefaults and notificationId are shared by both posting
 * paths, so a payload's caller and action decide which earlier notification a new one replaces.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.User;
import co.chatsdk.xmpp.XMPPManager;

import com.google.firebase.messaging.RemoteMessage;
import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.fcm.NotifyActionReceiver;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import androidx.core.app.NotificationCompat.Builder;

import co.chatsdk.core.events.EventType;
import co.chatsdk.core.events.EventTypeFilter;
import co.chatsdk.core.events.ThreadTypeFilter;
import co.chatsdk.core.events.NetworkEvent;

import message.MessageHelper;
import app.chat.message.MessageMapper;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;
import app.chat.message.UserSession;
import app.chat.util.ChatUtils;
import app.analytics.EventLogger;
import app.main.core.module.chat.history.binder.message.CallEvent;
import app.main.core.module.chat.history.binder.message.model.CardMessage;
import app.main.core.module.chat.history.binder.message.model.LinkMessage;
import app.main.core.module.chat.history.binder.message.model.SystemMessage;
import app.session.SessionManager;
import app.payment.event.PaymentEventBus;
import support.chatbot.FcmHelper;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleOnSubscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jivesoftware.smack.AbstractXMPPConnection;

public class NotifyManager {
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully constructed manager.
     */
    public static volatile NotifyManager instance;
    /**
     * Set while an auto-login started by handleCallAction is running, so repeated call pushes
     * start at most one login; both login callbacks clear it.
     */
    public AtomicBoolean reconnecting = new AtomicBoolean(false);

    public static NotifyManager getInstance() {
        if (instance == null) {
            synchronized (NotifyManager.class) {
                if (instance == null) {
                    instance = new NotifyManager();
                }
            }
        }
        return instance;
    }

    public NotifyManager() {
        // Added messages in threads matching the type mask (with bit 8 added) go to one consumer
        // pair, and anchor-status and ranking events go to another; both pairs receive this
        // manager and observe on the main thread. Each new instance adds its own subscriptions,
        // which is why access goes through getInstance.
        co.chatsdk.core.session.NM.events().sourceOnMain().filter(new EventTypeFilter(EventType.MessageAdded)).filter(new ThreadTypeFilter(util.FileUtils.threadTypeMask | 8)).subscribe(new TrumpetNotifyConsumer(this), new TrumpetErrorConsumer(this));
        co.chatsdk.core.session.NM.events().sourceOnMain().filter(new EventTypeFilter(new EventType[]{EventType.AnchorStatusNotify, EventType.RankingNotify})).subscribe(new TrumpetEventConsumer(this), new TrumpetFailConsumer(this));
        // NotificationChannel exists only from API 26, so older devices skip channel creation; all
        // notifications posted here use the high-importance match_u_chat channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel("com.parau.videochat", "com.parau.videochat", NotificationManager.IMPORTANCE_DEFAULT);
            createChannel("match_u_chat", "match_u_chat", NotificationManager.IMPORTANCE_HIGH);
            createChannel("match_u_notification", "match_u_notification", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    /**
     * Failures are printed and swallowed, so callers such as onExit never see an exception.
     */
    public static void cancelAllNotifications() {
        try {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager == null) {
                return;
            }
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The user leaves the app (home's double back): the app's notifications go with it. */
    public static void onExit() {
        cancelAllNotifications();
    }

    /**
     * Uses the application context so the service is not tied to an activity; the result may be
     * null, and each caller here checks for that.
     */
    public static NotificationManager getNotificationManager() {
        return (NotificationManager) App.instance.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Only an online status with a non-empty jid produces a notification; a null, offline or
     * jid-less status is ignored.
     */
    public final void notifyAnchorOnline(co.chatsdk.core.types.AnchorStatus anchorStatus) {
        if (anchorStatus == null || anchorStatus.status != co.chatsdk.core.types.AnchorState.online || TextUtils.isEmpty(anchorStatus.jid)) {
            return;
        }
        final String jid = anchorStatus.jid;
        // Look the user up off the main thread, from the cache first
        io.reactivex.Single.create((SingleOnSubscribe<User>) emitter -> {
            User cachedUser = co.chatsdk.core.session.StorageManager.shared().fetchUserWithEntityID(jid);
            // A cached user wins; otherwise the user is loaded by jid, still on the io scheduler.
            User loadedUser = cachedUser == null ? co.chatsdk.core.session.NM.core().loadUserFromJid(jid) : cachedUser;
            ((io.reactivex.SingleEmitter) emitter).onSuccess(loadedUser);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(user -> {
            // Results are handled on the main thread; a user that could not be found produces
            // nothing, and errors go to the no-op consumer.
            if (user == null) {
                return;
            }
            String entityID = user.getEntityID();
            Map<String, String> createPayload = createPayload(App.instance.getResources().getString(R.string.anchor_online_title), NotifyAction.XMPP_ACTION_ANCHOR_ONLINE.key, App.instance.getResources().getString(R.string.anchor_online_desc, user.getName()));
            ((HashMap) createPayload).put("notify_caller", entityID);
            showNotification(createPayload, false);
        }, NoOpErrorConsumer.INSTANCE);
    }

    /**
     * Reached from dispatchEvent only for message type 18. Messages without a sender or from the
     * current user are dropped, as is everything while a call is in progress.
     */
    public final void handleMessageAdded(NetworkEvent chargeEvent) {
        if (chargeEvent.thread == null || chargeEvent.message == null) {
            return;
        }
        if (chargeEvent.message.getSender() == null || chargeEvent.message.getSender().isMe()) {
            return;
        }
        co.chatsdk.core.dao.Thread thread = chargeEvent.thread;
        // The cast relies on MessageMapper mapping these messages to CardMessage.
        CardMessage cardMessage = (CardMessage) MessageMapper.toModel(chargeEvent.message);
        if (!XMPPCallManager.shared().isIdle()) {
            return;
        }
        // Cards with action a5 open the dialog whenever the home screen is in front; other cards
        // also need UserSession to be visible. A card that does not qualify for the dialog falls
        // through to a normal notification.
        if (TextUtils.equals(cardMessage.action, "a5")) {
            if (cardMessage.showDialog && TextUtils.equals(UIHelper.getForegroundActivity(), HomeActivity.class.getName())) {
                postMessageDialog(thread, cardMessage.buildMessage());
                return;
            }
        } else if (cardMessage.showDialog && TextUtils.equals(UIHelper.getForegroundActivity(), HomeActivity.class.getName()) && UserSession.getInstance().visible) {
            postMessageDialog(thread, cardMessage.buildMessage());
            return;
        }
        // An empty summary, or a thread without a user profile, produces no notification.
        String buildSummary = MessageHelper.buildSummary(cardMessage);
        if (!TextUtils.isEmpty(buildSummary)) {
            UserProfile threadUserProfile = ChatUtils.getThreadUserProfile(thread);
            if (threadUserProfile != null) {
                showNotification(createPayloadWithCaller(threadUserProfile.getJId(), threadUserProfile.getName(), NotifyAction.XMPP_ACTION_MESSAGE_ADD.key, buildSummary), false);
            } else {
                return;
            }
        }
    }

    /**
     * Only the charming and giver ranking types notify; other types and a null ranking do nothing.
     */
    public final void handleRanking(NetworkEvent chargeEvent) {
        co.chatsdk.core.types.RankingInfo rankingInfo = chargeEvent.rankingInfo;
        if (rankingInfo == null) {
            return;
        }
        if (rankingInfo.type == co.chatsdk.core.types.RankingInfo.Type.charming) {
            int rank = rankingInfo.rank;
            int tabIndex = 1;
            // tabIndex ends up 1 only for rank 2; every other rank, such as 1 or 3, gives 0. The
            // value travels as the third_tab_index string extra.
            if (rank == 1 || rank != 2) {
                tabIndex = 0;
            }
            Map<String, String> createPayload = createPayload(App.instance.getResources().getString(R.string.notify_congratulations), NotifyAction.XMPP_ACTION_CHARMING.key, App.instance.getResources().getString(R.string.notify_congratulations_charming_content));
            String valueOf = String.valueOf(tabIndex);
            ((HashMap) createPayload).put("third_tab_index", valueOf);
            showNotification(createPayload, false);
        } else if (rankingInfo.type == co.chatsdk.core.types.RankingInfo.Type.giver) {
            int rank = rankingInfo.rank;
            int tabIndex = 1;
            if (rank == 1 || rank != 2) {
                tabIndex = 0;
            }
            Map<String, String> createPayload2 = createPayload(App.instance.getResources().getString(R.string.notify_congratulations), NotifyAction.XMPP_ACTION_TOP_GIVER.key, App.instance.getResources().getString(R.string.notify_congratulations_giver_content));
            String valueOf2 = String.valueOf(tabIndex);
            ((HashMap) createPayload2).put("third_tab_index", valueOf2);
            showNotification(createPayload2, false);
        }
    }

    /**
     * Handles MessageAdded events routed by dispatchEvent. Message types 10, 11 and 12 pass the
     * early checks but produce nothing here.
     */
    public final void handleIncomingMessage(NetworkEvent chargeEvent) {
        co.chatsdk.core.dao.Thread thread;
        UserProfile threadProfile;
        // While not visible, only messages from the manager's thread are notified
        if (!UserSession.getInstance().visible && ((thread = chargeEvent.thread) == null || (threadProfile = ChatUtils.getThreadUserProfile(thread)) == null || !TextUtils.equals(threadProfile.getJId(), SessionManager.getInstance().getManagerJid()))) {
            return;
        }
        if (chargeEvent.thread == null || chargeEvent.message == null) {
            return;
        }
        if (chargeEvent.message.getType().intValue() != 10 && chargeEvent.message.getType().intValue() != 11 && chargeEvent.message.getType().intValue() != 12) {
            if (chargeEvent.message.getSender() == null || chargeEvent.message.getSender().isMe()) {
                return;
            }
            co.chatsdk.core.dao.Thread thread2 = chargeEvent.thread;
            CallEvent parseMessage = MessageMapper.toModel(chargeEvent.message);
            // System messages are forwarded to the payment event bus and still continue to the
            // summary path below.
            if (parseMessage != null && (parseMessage instanceof SystemMessage)) {
                PaymentEventBus.getInstance().post(parseMessage);
            }
            // A card asking for a dialog while home is in front is sent back into the event stream
            // as PopManagerMessageDialog, the same way postMessageDialog does, instead of a
            // notification.
            if (parseMessage != null && (parseMessage instanceof CardMessage) && ((CardMessage) parseMessage).showDialog && TextUtils.equals(UIHelper.getForegroundActivity(), HomeActivity.class.getName())) {
                NetworkEvent chargeEvent2 = new NetworkEvent(EventType.PopManagerMessageDialog);
                chargeEvent2.message = parseMessage.buildMessage();
                chargeEvent2.thread = thread2;
                co.chatsdk.core.session.NM.events().source().onNext(chargeEvent2);
            } else {
                String buildSummary = MessageHelper.buildSummary(parseMessage);
                if (!TextUtils.isEmpty(buildSummary)) {
                    UserProfile threadUserProfile = ChatUtils.getThreadUserProfile(thread2);
                    if (threadUserProfile == null) {
                        return;
                    }
                    // Plain messages get the standard notification; link messages get a custom
                    // layout whose notification is posted later, from an avatar callback.
                    if (parseMessage == null || !(parseMessage instanceof LinkMessage)) {
                        showNotification(createPayloadWithCaller(threadUserProfile.getJId(), threadUserProfile.getName(), NotifyAction.XMPP_ACTION_MESSAGE_ADD.key, buildSummary), false);
                    } else {
                        final LinkMessage linkMessage = (LinkMessage) parseMessage;
                        final String buildSummary2 = MessageHelper.buildSummary(parseMessage);
                        // The int-truncated uptime is the click intent's request code and uptime +
                        // 1 the delete intent's, keeping the two PendingIntents apart so
                        // FLAG_CANCEL_CURRENT replaces only an earlier intent with the same code.
                        final int uptimeMillis = (int) SystemClock.uptimeMillis();
                        // The caller is the link's jid, not the thread user's, so notificationId
                        // keys this notification to that jid.
                        final Map<String, String> createPayload = createPayloadWithCaller(linkMessage.jid, threadUserProfile.getName(), NotifyAction.XMPP_ACTION_ANCHOR_MISSED_CALL.key, buildSummary2);
                        Intent intent = new Intent(App.instance.getApplicationContext(), NotifyActionReceiver.class);
                        intent.setAction("com.parau.videochat.action.notify_click");
                        intent.putExtras(toBundle(createPayload));
                        Intent intent2 = new Intent(App.instance.getApplicationContext(), NotifyActionReceiver.class);
                        intent2.setAction("com.parau.videochat.action.notify_delete");
                        final PendingIntent broadcast = PendingIntent.getBroadcast(App.instance.getApplicationContext(), uptimeMillis + 1, intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
                        // Match status 0 shows the match-success layout and 2 the like-me layout;
                        // any other status shows nothing.
                        if (TextUtils.equals(linkMessage.matchStatus, "0")) {
                            final RemoteViews remoteViews = new RemoteViews(App.instance.getPackageName(), R.layout.notify_match_success);
                            remoteViews.setTextViewText(R.id.tv_content, buildSummary2);
                            final PendingIntent broadcast2 = PendingIntent.getBroadcast(App.instance.getApplicationContext(), uptimeMillis, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
                            App app = App.instance;
                            String myAvatarUrl = ChatUtils.getCurrentUserModelAvatarUrl();
                            int myAvatarSize = DimenUtils.dpToPx(38);
                            // Two loads fill the same layout: Glide sets the user's own 38 dp
                            // avatar through MyAvatarTarget, while the anchor's avatar callback
                            // sets the other slot and posts the notification.
                            MyAvatarTarget myAvatarTarget = new MyAvatarTarget(this, remoteViews, 38);
                            ImageLoader.with(app).asBitmap().load(myAvatarUrl)
                                    .apply(ImageLoader.defaultOptions()).override(myAvatarSize, myAvatarSize).into(myAvatarTarget);
                            UIHelper.loadCircleAvatarFromJid(linkMessage.jid, DimenUtils.dpToPx(App.instance, 38), R.mipmap.ic_launcher, new AnchorAvatarCallback(this, remoteViews, broadcast2, broadcast, false, createPayload));
                        } else if (TextUtils.equals(linkMessage.matchStatus, "2")) {
                            final RemoteViews remoteViews2 = new RemoteViews(App.instance.getPackageName(), R.layout.notify_match_like_me);
                            remoteViews2.setTextViewText(R.id.tv_content, buildSummary2);
                            // The action is switched to like-me and the extras are copied again
                            // before the click PendingIntent is made, because putExtras already
                            // copied the old map into the intent.
                            createPayload.put("notify_action", NotifyAction.XMPP_ACTION_ANCHOR_LIKE_ME.key);
                            intent.putExtras(toBundle(createPayload));
                            final PendingIntent broadcast3 = PendingIntent.getBroadcast(App.instance.getApplicationContext(), uptimeMillis, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
                            // BlurAvatarCallback blurs the avatar unless a profile is loaded and
                            // the session is active, then posts.
                            UIHelper.loadCircleAvatarFromJid(linkMessage.jid, DimenUtils.dpToPx(App.instance, 38), R.mipmap.ic_launcher, new BlurAvatarCallback(this, remoteViews2, broadcast3, broadcast, false, createPayload));
                        }
                    }
                }
            }
        }
    }

    /**
     * Called only from the constructor after the API 26 check; creating a channel with an existing
     * ID does not add a second channel.
     */
    public final void createChannel(String channelId, String channelName, int importance) {
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Synchronized so events arriving on different threads are routed one at a time. Order
     * matters: type 18 goes to handleMessageAdded before the call check (which that method
     * repeats), type 46 is dropped, and while a call is active only type-12 messages continue.
     * Example: an AnchorStatusNotify event during a call has no message, so it is dropped.
     */
    public final synchronized void dispatchEvent(NetworkEvent chargeEvent) {
        if (chargeEvent == null) {
            return;
        }
        if (chargeEvent.message != null && chargeEvent.message.getType().intValue() == 18) {
            handleMessageAdded(chargeEvent);
            return;
        }
        if (chargeEvent.message != null && chargeEvent.message.getType().intValue() == 46) {
            return;
        }
        if (!XMPPCallManager.shared().isIdle() && (chargeEvent.message == null || chargeEvent.message.getType().intValue() != 12)) {
            return;
        } else if (chargeEvent.type == EventType.MessageAdded) {
            handleIncomingMessage(chargeEvent);
        } else if (chargeEvent.type == EventType.AnchorStatusNotify) {
            notifyAnchorOnline(chargeEvent.anchorStatus);
        } else if (chargeEvent.type == EventType.RankingNotify && !App.rankingNotifyDisabled) {
            handleRanking(chargeEvent);
        }
    }

    /**
     * Returns true for any non-empty map even when the notification is only posted later, after
     * the avatar loads; a null or empty map returns false. The map is written to when a title is
     * replaced.
     */
    public boolean showNotification(final Map<String, String> map, final boolean silent) {
        if (map != null && !map.isEmpty()) {
            String caller = "";
            if (map.containsKey("notify_caller")) {
                caller = map.get("notify_caller");
            }
            // Official and manager callers get a fixed title and the launcher icon; any other
            // caller keeps the payload title and gets their avatar loaded at 48 dp.
            if (TextUtils.equals(caller, co.chatsdk.xmpp.XMPPManager.shared().getServiceName())) {
                map.put("notify_title", App.instance.getString(R.string.official));
                buildAndShow(map, null, silent);
            } else if (TextUtils.equals(caller, SessionManager.getInstance().getManagerJid())) {
                map.put("notify_title", App.instance.getString(R.string.mine_my_manager));
                buildAndShow(map, null, silent);
            } else {
                UIHelper.loadCircleAvatarFromJid(caller, DimenUtils.dpToPx(App.instance, 48), R.mipmap.ic_launcher, new ResultCallback<Bitmap>() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        buildAndShow(map, bitmap, silent);
                    }
                });
            }
            return true;
        }
        return false;
    }

    /**
     * Copies every entry as a string extra; the map must not be null.
     */
    public static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (String key : map.keySet()) {
            bundle.putString(key, map.get(key));
        }
        return bundle;
    }

    /**
     * Shares the instance lock with dispatchEvent, so push data and chat events are never
     * processed at the same time.
     */
    public synchronized void handleRemoteMessage(RemoteMessage remoteMessage) {
        if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty()) {
            Map<String, String> data = remoteMessage.getData();
            // Intercepted data goes to FcmHelper unless the activity named here is in front, in
            // which case it falls through to the normal handling below.
            if (FcmHelper.isIntercepted(data)) {
                if (!TextUtils.equals(UIHelper.getForegroundActivity(), "com.ljoy.chatbot.ChatMainActivity")) {
                    FcmHelper.handleIntercepted(data);
                    return;
                }
            }
            String action = data.get("notify_action");
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // The action match ignores case. Call pushes show no notification but wake the
            // connection; everything else is shown with the push data itself as the payload.
            if (NotifyAction.ACTION_CALL.key.equalsIgnoreCase(action)) {
                handleCallAction(data);
            } else {
                showNotification(data, false);
            }
        }
    }

    public final void handleCallAction(final Map<String, String> map) {
        try {
            App.notifySid = map.get("notify_sid");
            final AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
            // The state label is chosen in order: no connection, authenticated, connected,
            // otherwise connecting; it is logged along with the push data.
            String connectionState = "connection_is_null";
            if (connection != null) {
                if (connection.isAuthenticated()) {
                    connectionState = "connection_authenticated";
                } else if (connection.isConnected()) {
                    connectionState = "connection_connected";
                } else {
                    connectionState = "connection_connecting";
                }
            }
            EventLogger.logAutoHandleFcmNotify(map, connectionState);
            // An existing connection is only asked to reconnect; with none, getAndSet(true) lets
            // just the first push start autoLogin while one is pending.
            if (connection != null) {
                co.chatsdk.core.session.NM.core().reconnect();
            } else if (!this.reconnecting.getAndSet(true)) {
                ChatUtils.autoLogin(new ApiCallback<Void>() {
                    @Override
                    public void onFail(String reason) {
                        NotifyManager.this.reconnecting.set(false);
                        EventLogger.logFcmCallAutoLoginResult(map, "Failure", reason);
                    }

                    @Override
                    public void onSuccess(Void result) {
                        NotifyManager.this.reconnecting.set(false);
                        EventLogger.logFcmCallAutoLoginResult(map, "Success", null);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the UI, via the event stream, to show the message in a dialog instead of a
     * notification.
     */
    public final void postMessageDialog(co.chatsdk.core.dao.Thread thread, Message message) {
        NetworkEvent chargeEvent = new NetworkEvent(EventType.PopManagerMessageDialog);
        chargeEvent.message = message;
        chargeEvent.thread = thread;
        co.chatsdk.core.session.NM.events().source().onNext(chargeEvent);
    }

    /**
     * Keys are notify_action, notify_title and notify_context; the HashMap is mutable, so callers
     * add notify_caller or third_tab_index afterwards.
     */
    public final Map<String, String> createPayload(String title, String action, String content) {
        HashMap<String, String> payload = new HashMap<>();
        payload.put("notify_action", action);
        payload.put("notify_title", title);
        payload.put("notify_context", content);
        return payload;
    }

    public final Map<String, String> createPayloadWithCaller(String caller, String title, String action, String content) {
        Map<String, String> createPayload = createPayload(title, action, content);
        ((HashMap) createPayload).put("notify_caller", caller);
        return createPayload;
    }

    /**
     * The click intent carries the whole payload as extras for NotifyActionReceiver, while the
     * delete intent carries none. Returns false only when no NotificationManager is available; a
     * RuntimeException from notify is printed and true is still returned.
     */
    public final boolean buildAndShow(Map<String, String> map, Bitmap bitmap, boolean silent) {
        int uptimeMillis = (int) SystemClock.uptimeMillis();
        Intent intent = new Intent(App.instance.getApplicationContext(), NotifyActionReceiver.class);
        intent.setAction("com.parau.videochat.action.notify_click");
        intent.putExtras(toBundle(map));
        // FLAG_CANCEL_CURRENT: a PendingIntent that matches an existing one is cancelled and
        // replaced by a new one with these extras.
        PendingIntent broadcast = PendingIntent.getBroadcast(App.instance.getApplicationContext(), uptimeMillis, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Intent intent2 = new Intent(App.instance.getApplicationContext(), NotifyActionReceiver.class);
        intent2.setAction("com.parau.videochat.action.notify_delete");
        PendingIntent broadcast2 = PendingIntent.getBroadcast(App.instance.getApplicationContext(), uptimeMillis + 1, intent2, PendingIntent.FLAG_CANCEL_CURRENT);
        Builder builder = new Builder(App.instance.getApplicationContext(), "match_u_chat");
        builder.setContentTitle(map.get("notify_title"));
        builder.setContentText(map.get("notify_context"));
        builder.setContentIntent(broadcast);
        builder.setDeleteIntent(broadcast2);
        builder.setWhen(System.currentTimeMillis());
        builder.setOnlyAlertOnce(true);
        builder.setSound(RingtoneManager.getDefaultUri(2));
        builder.setSmallIcon(R.drawable.ic_small_notify);
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        } else {
            // Without a loaded avatar, as for official or manager callers, the launcher icon is
            // decoded as the large icon.
            builder.setLargeIcon(BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher));
        }
        Notification applyDefaults = applyDefaults(builder, silent);
        NotificationManager notificationManager = getNotificationManager();
        if (notificationManager == null) {
            return false;
        }
        try {
            notificationManager.notify(notificationId(map, silent), applyDefaults);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Posting path for custom layouts, called from the avatar callbacks; it is static, so the
     * manager is passed in for applyDefaults and notificationId. The layout takes the place of
     * title and text, which are not set.
     */
    public static boolean showCustomNotification(NotifyManager notifyManager, PendingIntent contentIntent, PendingIntent deleteIntent, RemoteViews remoteViews, boolean silent, Map map) {
        Builder builder = new Builder(App.instance.getApplicationContext(), "match_u_chat");
        builder.setContentIntent(contentIntent);
        builder.setDeleteIntent(deleteIntent);
        builder.setWhen(System.currentTimeMillis());
        builder.setOnlyAlertOnce(true);
        builder.setSound(RingtoneManager.getDefaultUri(2));
        builder.setSmallIcon(R.drawable.ic_small_notify);
        builder.setLargeIcon(BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher));
        builder.setContent(remoteViews);
        Notification applyDefaults = notifyManager.applyDefaults(builder, silent);
        NotificationManager notificationManager = getNotificationManager();
        if (notificationManager != null) {
            try {
                notificationManager.notify(notifyManager.notificationId(map, silent), applyDefaults);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * builder.build() comes first, and the fields are then edited on the built Notification.
     */
    public final Notification applyDefaults(Builder builder, boolean silent) {
        Notification notification = builder.build();
        notification.flags = 16;
        if (silent) {
            notification.sound = null;
            notification.vibrate = null;
            // -2 and -3 are the complements of bits 1 and 2, so these ANDs clear exactly those
            // bits of defaults; the ORs in the other branch set the same two bits.
            notification.defaults &= -2;
            notification.defaults &= -3;
            // Silent notifications get priority -1, non-silent ones 2.
            notification.priority = -1;
        } else {
            notification.tickerText = App.instance.getString(R.string.app_name);
            notification.defaults |= 2;
            notification.defaults |= 1;
            notification.priority = 2;
        }
        return notification;
    }

    /**
     * Silent notifications get a random ID, so they normally stand alone. Otherwise the ID comes
     * from the caller, else the action, else 1002, and a video-chat-continue action always gets
     * its fixed ID. Example: two messages from the same jid hash to the same ID, so the second
     * replaces the first; a payload with no caller and no action uses 1002.
     */
    public final int notificationId(Map<String, String> map, boolean silent) {
        int notifyId;
        if (silent) {
            return new Random().nextInt(Integer.MAX_VALUE);
        }
        if (map.containsKey("notify_caller")) {
            String caller = map.get("notify_caller");
            if (TextUtils.isEmpty(caller)) {
                notifyId = 1002;
            } else {
                notifyId = Math.abs(caller.hashCode());
            }
        } else if (map.containsKey("notify_action")) {
            notifyId = map.get("notify_action").hashCode();
        } else {
            notifyId = 1002;
        }
        // This check comes after the caller rule, so it overrides it; cancelVideoChatNotification
        // relies on this fixed ID.
        if (map.containsKey("notify_action") && TextUtils.equals(map.get("notify_action"), NotifyAction.VIDEO_CHAT_CONTINUE.key)) {
            return NotifyAction.VIDEO_CHAT_CONTINUE.key.hashCode();
        }
        return notifyId;
    }

    /**
     * Cancels by the ID notificationId gives the video-chat-continue action, which matches only if
     * that notification was not posted silently.
     */
    public void cancelVideoChatNotification() {
        int hashCode = NotifyAction.VIDEO_CHAT_CONTINUE.key.hashCode();
        try {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager != null) {
                notificationManager.cancel(hashCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
