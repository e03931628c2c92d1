/*
 * Turns chat events and push payloads into Android notifications or in-app popups. One instance,
 * made through getInstance, subscribes to message-added, anchor-status and ranking events and
 * sends each through dispatchEvent, which filters by message type and session state before calling
 * notifyIncomingMessage, notifyChatEvent or requestOnlineAnchor. These build a String-valued
 * payload and either post it at once or load an avatar whose callback posts it later. Every post
 * goes to the match_u_chat channel, and notificationId derives the id from the payload, so a later
 * post for the same caller or action replaces the earlier one.
 */
package com.lorvavan.chat.module.notify;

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

import androidx.core.app.NotificationCompat;

import co.chatsdk.core.dao.Message;
import co.chatsdk.xmpp.XMPPManager;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.billing.util.BillingBroadcastHelper;
import com.lorvavan.chat.module.fcm.NotifyActionReceiver;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import account.OfficialAccount;
import app.analytics.EventLogger;
import co.chatsdk.core.types.AnchorState;
import co.chatsdk.core.types.AnchorStatus;
import chat.MessageConverter;
import app.chat.message.UserLoader;
import chat.UserSession;
import co.chatsdk.core.session.NM;
import co.chatsdk.core.events.NetworkEvent;
import co.chatsdk.core.events.ThreadTypeFilter;
import co.chatsdk.core.events.EventTypeFilter;
import co.chatsdk.core.events.EventType;
import flags.MessageFlags;
import app.notify.ImageLoader;
import login.LoginHelper;
import app.message.MessageModel;
import model.ManagerMessage;
import model.MissedCallMessage;
import model.RestoreMessage;
import params.EventParams;
import app.session.SessionManager;
import prefs.AppPreferences;
import store.ProfileStore;

import org.jivesoftware.smack.AbstractXMPPConnection;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NotificationHelper {

    /**
     * True while an auto-login started by handleFcmNotifyCall is running, so repeated pushes with
     * no connection start only one login.
     */
    public final AtomicBoolean isFetching;
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    public static volatile NotificationHelper instance;

    /**
     * The subscriptions are never disposed and each construction adds another pair. getInstance
     * keeps it to one instance, so every event is handled once.
     */
    public NotificationHelper() {
        isFetching = new AtomicBoolean(false);

        // Only MessageAdded events whose thread passes the MessageFlags.mask | 8 type filter reach
        // dispatchEvent; stream errors are printed.
        NM.events().sourceOnMain()
                .filter(new EventTypeFilter(EventType.MessageAdded))
                .filter(new ThreadTypeFilter(MessageFlags.mask | 8))
                .subscribe(
                        event -> dispatchEvent(this, (NetworkEvent) event),
                        throwable -> throwable.printStackTrace());

        // Anchor-status and ranking events share the same dispatcher; errors on this stream are
        // dropped without a trace.
        NM.events().sourceOnMain().filter(
                new EventTypeFilter(new EventType[]{
                        EventType.AnchorStatusNotify,
                        EventType.RankingNotify
                })
        ).subscribe(event -> dispatchEvent(this, (NetworkEvent) event),
                throwable -> {
                });

        // NotificationChannel exists only from Android O, so channels are created only there;
        // older versions ignore the builders' channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(NotificationManager.IMPORTANCE_DEFAULT, "com.parau.videochat",
                    "com.parau.videochat");
            // match_u_chat, the channel every post here uses, gets high importance, which lets its
            // notifications appear as heads-up.
            createChannel(NotificationManager.IMPORTANCE_HIGH, "match_u_chat",
                    "match_u_chat");
            createChannel(NotificationManager.IMPORTANCE_DEFAULT, "match_u_notification",
                    "match_u_notification");

        }
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each building one.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Clears every notification the app has posted, not only those made here. A missing manager or
     * any exception just skips the call.
     */
    public static void cancelAll() {
        try {
            NotificationManager mNotificationManager = getNotificationManager();
            if (mNotificationManager == null) {
                return;
            }
            mNotificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires API 26 or higher; the constructor's version check covers its own calls. Creating a
     * channel id that already exists keeps that channel's current importance.
     */
    public static void createChannel(int importance, String channelId, String channelName) {
        NotificationChannel chat = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager =
                (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        notificationManager.createNotificationChannel(chat);
    }

    /**
     * notify_title and notify_context become the title and text in showMessageNotification, and
     * notify_action feeds notificationId. Callers add notify_caller afterwards. Every value must
     * be a String, because toBundle copies values with putString.
     */
    public static HashMap buildPayload(String title, String action, String msg) {
        HashMap payload = new HashMap();
        payload.put("notify_action", action);
        payload.put("notify_title", title);
        payload.put("notify_context", msg);
        return payload;
    }

    /**
     * Posts a notification whose whole body is the custom layout, with no title or text of its
     * own. The boolean goes to applyAlertSettings as its silent flag and to notificationId as its
     * random-id flag. True gives a quiet post with a fresh id every time; false gives an alerting
     * post that replaces any earlier one with the same payload-derived id.
     */
    public static void showNotification(PendingIntent pendingIntent, PendingIntent deletePendingIntent,
                                        RemoteViews customView, NotificationHelper notificationHelper,
                                        Map payload, boolean isSoundRequired) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(App.instance.getApplicationContext(), "match_u_chat");
        builder.setContentIntent(pendingIntent);
        builder.setDeleteIntent(deletePendingIntent);
        builder.setWhen(System.currentTimeMillis());
        builder.setOnlyAlertOnce(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setSmallIcon(2131232014);
        builder.setLargeIcon(BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher));
        builder.setContent(customView);
        Notification notification = applyAlertSettings(builder, isSoundRequired);

        NotificationManager notifyManager = getNotificationManager();
        if (notifyManager != null) {
            try {
                // A RuntimeException from notify is printed, and the notification is simply not
                // shown.
                notifyManager.notify(notificationId(payload, isSoundRequired), notification);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) App.instance.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Builds the notification, then changes its alert fields directly on the built object.
     * Assigning flags replaces whatever the builder set, leaving auto-cancel as the only flag, so
     * a tap dismisses the notification. The defaults, sound, vibrate and priority fields only
     * affect alerts below Android O; from O on, the channel's importance decides.
     */
    public static Notification applyAlertSettings(NotificationCompat.Builder builder, boolean silent) {
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Silent: sound and vibration are removed whether they were set explicitly or through
        // defaults, and priority drops to low.
        if (silent) {
            notification.sound = null;
            notification.vibrate = null;
            notification.defaults &= ~Notification.DEFAULT_SOUND;
            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
            notification.priority = Notification.PRIORITY_LOW;

        } else {
            // Alerting: the ticker shows the app name, and default vibration and sound are added
            // on top of the sound set on the builder.
            notification.tickerText = App.instance.getString(R.string.app_name);
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.priority = Notification.PRIORITY_MAX;

        }
        return notification;
    }

    /**
     * The id decides which notifications replace each other. A true flag returns a random value
     * from 0 to Integer.MAX_VALUE - 1, so the post stands alone. Otherwise notify_caller's hash
     * wins, then notify_action's hash, and 1002 is the fallback; an action equal to
     * VIDEO_CHAT_CONTINUE overrides all of these. Example: caller "abc" gives abs(96354) = 96354.
     * An empty caller keeps 1002 and does not fall back to the action.
     */
    public static int notificationId(Map payload, boolean randomId) {
        if (randomId) {
            return new Random().nextInt(Integer.MAX_VALUE);
        }
        int id = 1002;
        if (payload.containsKey("notify_caller")) {
            String caller = (String) payload.get("notify_caller");
            if (!TextUtils.isEmpty(caller)) {
                id = Math.abs(caller.hashCode());
            }
        } else if (payload.containsKey("notify_action")) {
            id = ((String) payload.get("notify_action")).hashCode();
        }
        // Runs last, so every continue-video-chat notification shares one id and replaces the
        // previous one, whoever the caller is.
        if (payload.containsKey("notify_action")) {
            if (TextUtils.equals((CharSequence) payload.get("notify_action"),
                    Actions.VIDEO_CHAT_CONTINUE.toString())) {
                id = Actions.VIDEO_CHAT_CONTINUE.toString().hashCode();
            }
        }
        return id;
    }

    /**
     * The Map<String, String> signature makes map.get cast each value to String, so a raw map
     * holding a non-String value throws ClassCastException here.
     */
    public static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (String key : map.keySet()) {
            bundle.putString(key, map.get(key));
        }
        return bundle;
    }

    /**
     * Posts a standard title-and-text notification from notify_title and notify_context. The large
     * icon is the given bitmap, or the launcher icon when the bitmap is null. The result only
     * reports whether a NotificationManager was found; it is true even when notify itself failed.
     */
    public static boolean showMessageNotification(Map payload, Bitmap bitmap,
                                                  boolean isSoundRequired) {
        // Uptime truncated to int gives each call a new request code, and the delete intent uses
        // code + 1, so the pair never shares a code. FLAG_CANCEL_CURRENT cancels any earlier
        // PendingIntent that still holds the same code.
        int requestCode = (int) SystemClock.uptimeMillis();
        PendingIntent pendingIntent;
        PendingIntent deletePendingIntent;
        // Below Android S, taps are sent as broadcasts to NotifyActionReceiver. From S on they
        // open NotifyTransActivity instead, and mutability must be stated, here as FLAG_IMMUTABLE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Intent intent = new Intent(App.instance.getApplicationContext(),
                    NotifyActionReceiver.class);
            intent.setAction("com.parau.videochat.action.notify_click");

            // The payload travels as extras so the tap handler can read the action, caller and
            // text. The delete intent carries only its action.
            intent.putExtras(toBundle(payload));

            pendingIntent = PendingIntent.getBroadcast(
                    App.instance.getApplicationContext(),
                    requestCode,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);

            Intent deleteIntent = new Intent(App.instance.getApplicationContext(),
                    NotifyActionReceiver.class);
            deleteIntent.setAction("com.parau.videochat.action.notify_delete");
            deletePendingIntent = PendingIntent.getBroadcast(
                    App.instance.getApplicationContext(),
                    requestCode + 1,
                    deleteIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            Intent intent = new Intent(App.instance.getApplicationContext(),
                    NotifyTransActivity.class);
            intent.setAction("com.parau.videochat.action.notify_click");

            intent.putExtras(toBundle(payload));

            pendingIntent = PendingIntent.getActivity(
                    App.instance.getApplicationContext(),
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

            Intent deleteIntent = new Intent(App.instance.getApplicationContext(),
                    NotifyTransActivity.class);
            deleteIntent.setAction("com.parau.videochat.action.notify_delete");
            deletePendingIntent = PendingIntent.getActivity(
                    App.instance.getApplicationContext(),
                    requestCode + 1,
                    deleteIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        }

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(App.instance.getApplicationContext(), "match_u_chat");
        builder.setContentTitle((CharSequence) payload.get("notify_title"));
        builder.setContentText((CharSequence) payload.get("notify_context"));
        builder.setContentIntent(pendingIntent);
        builder.setDeleteIntent(deletePendingIntent);
        builder.setWhen(System.currentTimeMillis());
        builder.setOnlyAlertOnce(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        builder.setSmallIcon(2131232014);
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        } else {
            builder.setLargeIcon(BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher));

        }

        Notification notification = applyAlertSettings(builder, isSoundRequired);
        NotificationManager notifyManager = getNotificationManager();
        if (notifyManager != null) {
            try {
                notifyManager.notify(notificationId(payload, isSoundRequired), notification);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Handles a push about an incoming call. It stores notify_sid on App, logs the XMPP connection
     * state together with the payload, then tries to get online: it reconnects an existing
     * connection, or starts an auto-login when there is none. Any exception is printed and the
     * remaining steps are skipped.
     */
    public final void handleFcmNotifyCall(final Map<String, String> payload) {
        try {
            App.sharedProcessName = payload.get("notify_sid");
            AbstractXMPPConnection connection = XMPPManager.shared().getConnection();

            String connectStatus;
            // The states are checked from strongest to weakest; a connection that is neither
            // authenticated nor connected is logged as connecting.
            if (connection == null) {
                connectStatus = "connection_is_null";
            } else if (connection.isAuthenticated()) {
                connectStatus = "connection_authenticated";
            } else if (connection.isConnected()) {
                connectStatus = "connection_connected";
            } else {
                connectStatus = "connection_connecting";
            }


            EventParams eventParams = EventLogger.createBaseParams();
            // Payload keys go in first, so connect_status and anchor_settings_status overwrite any
            // push keys with the same names.
            if (!payload.isEmpty()) {
                eventParams.putAll(payload);
            }
            eventParams.put("connect_status", connectStatus);
            // A stored anchor_status of 0 is reported as offline; any other value is reported as
            // idle.
            eventParams.put("anchor_settings_status", EventLogger.anchorStatusString(
                    AppPreferences.getInstance().getInt("anchor_status") == 0 ?
                            AnchorState.offline : AnchorState.idle));
            EventLogger.sendEvent("event_auto_handle_fcm_notify_call",
                    eventParams);


            if (connection != null) {
                NM.core().reconnect();
            } else {
                // getAndSet returns the old value. True means a login from an earlier push is
                // still running, so this call returns; otherwise this call has just set the flag
                // and owns the login.
                if (isFetching.getAndSet(true)) {
                    return;
                }

                LoginHelper.autoLogin(new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void ret) {
                        // The flag is cleared on success and on failure, so the next push without
                        // a connection can try again.
                        isFetching.set(false);

                        EventLogger.logFcmCallAutoLoginResult(
                                payload, "Success", null);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        isFetching.set(false);

                        EventLogger.logFcmCallAutoLoginResult(payload,
                                "Failure", errMsg);

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Official-account and manager callers get a fixed translated title and the launcher icon
     * right away. Any other caller first has a 48dp circular avatar loaded, and
     * NotifyAvatarCallback posts the notification when it arrives. The payload is written to, so
     * it must be mutable. The method returns false only for an empty payload; true does not mean
     * anything has been shown yet.
     */
    public final boolean showCallerNotification(Map payload) {

        if (payload.isEmpty()) {
            return false;
        }

        String caller = "";
        if (payload.containsKey("notify_caller")) {
            caller = (String) payload.get("notify_caller");
        }

        if (TextUtils.equals(caller, OfficialAccount.instance.getJid())) {
            payload.put("notify_title",
                    App.instance.getString(R.string.official));
            showMessageNotification(payload, null, false);

        } else if (TextUtils.equals(caller, SessionManager.getInstance().getManagerJid())) {
            payload.put("notify_title",
                    App.instance.getString(R.string.mine_my_manager));
            showMessageNotification(payload, null, false);

        } else {
            NotifyAvatarCallback callback = new NotifyAvatarCallback(this, payload);
            UIHelper.loadCircleAvatarFromJid(caller, DimenUtils.dpToPx(App.instance, 48),
                    R.mipmap.ic_launcher, callback);
        }
        return true;
    }

    /**
     * Reacts only to a non-null notify with status online and a non-empty jid. The user is loaded
     * asynchronously and shown as an anchor-online notification.
     */
    public final void requestOnlineAnchor(AnchorStatus anchorStatusNotify) {
        if (anchorStatusNotify == null) {
            return;
        }
        if (anchorStatusNotify.status != AnchorState.online) {
            return;
        }
        if (TextUtils.isEmpty(anchorStatusNotify.jid)) {
            return;
        }

        String jid = anchorStatusNotify.jid;
        UserLoader userLoader = new UserLoader(jid, 1);
        // The user is loaded on the io scheduler and handled on the main thread; a load error
        // shows nothing.
        io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleCreate<>(userLoader)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        single.subscribe(loaded -> {
            co.chatsdk.core.dao.User user = (co.chatsdk.core.dao.User) loaded;
            if (user != null) {
                String callerUserId = user.getEntityID();
                HashMap<String, String> payload = NotificationHelper.buildPayload(App.instance.getResources().getString(com.parau.videochat.R.string.anchor_online_title),
                        com.lorvavan.chat.module.notify.NotifyType.XMPP_ACTION_ANCHOR_ONLINE.toString(),
                        App.instance.getResources().getString(com.parau.videochat.R.string.anchor_online_desc, (user.getName())));
                // notify_caller is the user's entity id, so notificationId gives each anchor one
                // id, and a newer online notice for the same anchor replaces the older one.
                payload.put("notify_caller", callerUserId);
                showCallerNotification(payload);
            }
        }, error -> { });

    }

    /**
     * Receives type 18 messages from dispatchEvent. It expects MessageConverter to return a
     * ManagerMessage for them; any other result throws ClassCastException at the cast.
     */
    public final void notifyIncomingMessage(NetworkEvent event) {
        if (event.thread == null) {
            return;
        }
        if (event.message == null) {
            return;
        }

        if (event.message.getSender() == null) {
            return;
        }

        if (event.message.getSender().isMe()) {
            return;
        }

        co.chatsdk.core.dao.Thread chatSDKThread = event.thread;
        ManagerMessage chatMessage = (ManagerMessage) MessageConverter.convert(event.message);


        // Everything below runs only when no chat session is active; while one is open, these
        // messages give neither a popup nor a notification.
        if (UserSession.getInstance().activeSession == null) {
            // Group a5 messages may pop up whatever notifyEnabled says; other groups need it on.
            // When the popup conditions fail, the code falls through to the system notification.
            if (TextUtils.equals(chatMessage.group, "a5")) {

                // While HomeActivity is in the foreground, show a popup there instead of a notification
                if (chatMessage.showPopup && TextUtils.equals(UIHelper.getForegroundActivity(),
                        HomeActivity.class.getName())) {
                    // Returning right after publishing means the popup takes the place of the
                    // notification rather than adding to it.
                    Message managerMsg = chatMessage.fetchMessage();

                    NetworkEvent popupEvent = new NetworkEvent(
                            EventType.PopManagerMessageDialog);
                    popupEvent.message = managerMsg;
                    popupEvent.thread = chatSDKThread;

                    NM.events().source().onNext(popupEvent);
                    return;

                }

            } else {
                // While HomeActivity is in the foreground, show a popup there instead of a notification
                if (chatMessage.showPopup && TextUtils.equals(UIHelper.getForegroundActivity(),
                        HomeActivity.class.getName()) && UserSession.getInstance().notifyEnabled) {
                    Message managerMsg = chatMessage.fetchMessage();

                    NetworkEvent popupEvent = new NetworkEvent(
                            EventType.PopManagerMessageDialog);
                    popupEvent.message = managerMsg;
                    popupEvent.thread = chatSDKThread;

                    NM.events().source().onNext(popupEvent);
                    return;

                }
            }
            String msgText = MessageConverter.getDisplayText(chatMessage);

            if (!TextUtils.isEmpty(msgText)) {

                // Without a profile for the thread, no notification is posted.
                UserProfile caller = ProfileStore.getProfile(chatSDKThread);
                if (caller != null) {
                    String jid = caller.getJId();
                    Map payload = buildPayload(caller.getName(),
                            Actions.XMPP_ACTION_MESSAGE_ADD.toString(),
                            msgText);
                    payload.put("notify_caller", jid);

                    showCallerNotification(payload);
                }
            }
        }
    }

    /**
     * When notifications are switched off, only the manager's thread gets through. The method then
     * drops null threads and messages, types 10, 11 and 12, and null or own senders. It passes
     * restore messages to billing and shows a popup for a manager message while HomeActivity is in
     * front. Otherwise it posts a custom missed-call layout or a regular caller notification.
     */
    public final void notifyChatEvent(NetworkEvent event) {

        if (!UserSession.getInstance().notifyEnabled) {
            // A null thread, or one whose profile jid is not the manager's, ends the call here
            // while notifications are off.
            boolean hintForNonAdmin = false;
            if (event.thread != null) {
                UserProfile caller = ProfileStore.getProfile(event.thread);
                if (caller != null && TextUtils.equals(caller.getJId(), SessionManager.getInstance().getManagerJid())) {
                    hintForNonAdmin = true;
                }
            }
            if (!hintForNonAdmin) {
                return;
            }

        }

        if (event.thread == null) {
            return;
        }
        if (event.message == null) {
            return;
        }
        if (event.message.getType().intValue() == 10
                || event.message.getType().intValue() == 11
                || event.message.getType().intValue() == 12) {
            return;
        }
        if (event.message.getSender() == null) {
            return;
        }

        if (event.message.getSender().isMe()) {
            return;
        }
        co.chatsdk.core.dao.Thread chatSDKThread = event.thread;
        MessageModel chatMessage = MessageConverter.convert(event.message);

        // Processing continues after billing is told, so a restore message with display text also
        // produces a notification.
        if (chatMessage != null && chatMessage instanceof RestoreMessage) {
            BillingBroadcastHelper.getInstance();
            BillingBroadcastHelper.onRestoreMessageEvent(chatMessage);
        }

        if (chatMessage != null && chatMessage instanceof ManagerMessage) {
            ManagerMessage managerMessage = (ManagerMessage) chatMessage;

            // While HomeActivity is in the foreground, show a popup there instead of a notification
            if (managerMessage.showPopup && TextUtils.equals(
                    UIHelper.getForegroundActivity(),
                    HomeActivity.class.getName()
            )) {
                NetworkEvent popupEvent = new NetworkEvent(
                        EventType.PopManagerMessageDialog);
                popupEvent.message = managerMessage.fetchMessage();
                popupEvent.thread = chatSDKThread;

                NM.events().source().onNext(popupEvent);
                return;

            }
        }
        String msgText = MessageConverter.getDisplayText(chatMessage);

        if (!TextUtils.isEmpty(msgText)) {

            final UserProfile caller = ProfileStore.getProfile(chatSDKThread);
            if (caller != null) {
                // matchType "0" gets the match-success layout and "2" the like-me layout; any
                // other value shows nothing.
                if (chatMessage != null && chatMessage instanceof MissedCallMessage) {
                    MissedCallMessage anchorMissedCall = (MissedCallMessage) chatMessage;
                    msgText = MessageConverter.getDisplayText(chatMessage);

                    int requestCode = (int) SystemClock.uptimeMillis();

                    String jid = anchorMissedCall.jid;
                    HashMap payload = buildPayload(caller.getName(),
                            Actions.XMPP_ACTION_ANCHOR_MISSED_CALL.toString(),
                            msgText
                    );
                    payload.put("notify_caller", jid);

                    // Unlike showMessageNotification, both intents here are broadcasts to
                    // NotifyActionReceiver on every Android version.
                    Intent intent = new Intent(App.instance.getApplicationContext(),
                            NotifyActionReceiver.class);
                    intent.setAction("com.parau.videochat.action.notify_click");

                    // The extras are copied now with the missed-call action, so the like branch
                    // must copy them again after changing the action.
                    intent.putExtras(toBundle(payload));


                    Intent deleteIntent = new Intent(App.instance.getApplicationContext(),
                            NotifyActionReceiver.class);
                    deleteIntent.setAction("com.parau.videochat.action.notify_delete");
                    PendingIntent deletePendingIntent = PendingIntent.getBroadcast(
                            App.instance.getApplicationContext(),
                            requestCode + 1,
                            deleteIntent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

                    if (TextUtils.equals(anchorMissedCall.matchType, "0")) {
                        // match_success

                        RemoteViews customView = new RemoteViews(App.instance.getPackageName(),
                                R.layout.notify_match_success);
                        customView.setTextViewText(R.id.tv_content, msgText);

                        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                App.instance.getApplicationContext(),
                                requestCode,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

                        // Two images load independently. Glide puts the user's own avatar into
                        // MyAvatarTarget, which only edits customView. AnchorNotifyCallback edits
                        // customView and posts it. The user's avatar therefore appears only if its
                        // load finishes first.
                        App app = App.instance;
                        String myAvatar = LiveHelper.getCurrentUserAvatar();
                        int mAvatarSize = DimenUtils.dp2px(38);
                        MyAvatarTarget target = new MyAvatarTarget(customView);
                        Glide.with(app).asBitmap().load(myAvatar)
                                .apply(ImageLoader.requestOptions())
                                .override(mAvatarSize, mAvatarSize)
                                .into(target);

                        AnchorNotifyCallback callback = new AnchorNotifyCallback(pendingIntent,
                                deletePendingIntent, customView, this, payload);
                        UIHelper.loadCircleAvatarFromJid(anchorMissedCall.jid, DimenUtils.dpToPx(App.instance, 38),
                                R.mipmap.ic_launcher, callback);


                    } else if (TextUtils.equals(anchorMissedCall.matchType, "2")) {
                        // match_like

                        RemoteViews customView = new RemoteViews(App.instance.getPackageName(),
                                R.layout.notify_match_like_me);
                        customView.setTextViewText(R.id.tv_content, msgText);

                        // putExtras overwrites the earlier notify_action extra, so a tap reports
                        // like-me. notificationId still keys on notify_caller, so the id stays the
                        // same.
                        payload.put("notify_action", Actions.XMPP_ACTION_ANCHOR_LIKE_ME.toString());

                        intent.putExtras(toBundle(payload));

                        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                App.instance.getApplicationContext(),
                                requestCode,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

                        BlurredAnchorNotifyCallback callback = new BlurredAnchorNotifyCallback(pendingIntent,
                                deletePendingIntent, customView, this, payload);
                        UIHelper.loadCircleAvatarFromJid(anchorMissedCall.jid, DimenUtils.dpToPx(App.instance, 38),
                                R.mipmap.ic_launcher, callback);

                    }
                } else {

                    String jid = caller.getJId();
                    Map payload = buildPayload(caller.getName(),
                            Actions.XMPP_ACTION_MESSAGE_ADD.toString(),
                            msgText);
                    payload.put("notify_caller", jid);

                    showCallerNotification(payload);
                }


            }


        }
    }


    /**
     * Both subscriptions end here, and the method is locked on the helper so handlers never
     * overlap. Type 18 messages go to notifyIncomingMessage with no further checks; type 46
     * messages are dropped. Anything left is routed by event type: MessageAdded to
     * notifyChatEvent, AnchorStatusNotify to requestOnlineAnchor.
     */
    public static void dispatchEvent(NotificationHelper that, NetworkEvent event) {
        synchronized (that) {
            if (event == null) {
                return;
            }

            boolean ClassChatIdIsManager = false;

            if (event.message != null && event.message.getType().intValue() == 18) {
                ClassChatIdIsManager = true;
            }
            if (ClassChatIdIsManager) {
                that.notifyIncomingMessage(event);

            } else {
                if (event.message != null && event.message.getType().intValue() == 46) {
                    return;
                }

                // While a session is active, only events whose message has type 12 continue; any
                // event without a message, whatever its type, stops here.
                if (UserSession.getInstance().activeSession != null) {
                    if (event.message == null || event.message.getType().intValue() != 12) {
                        return;
                    }

                }
                if (event.type == EventType.MessageAdded) {

                    that.notifyChatEvent(event);

                } else if (event.type == EventType.AnchorStatusNotify) {
                    that.requestOnlineAnchor(event.anchorStatus);

                } else if (event.type == EventType.RankingNotify) {
                    App sIns = App.instance;
                }
            }
        }

    }

}
