/*
 * Handles incoming call messages and turns them into stored call history. As an Rx consumer, it
 * checks the registered start conditions and reads the sender's jid off the main thread. It then
 * hands the jid to CallStatusConsumer, which either reports the call or requests a ring call.
 * reportCallStatus and saveCallRecord form the recording path: a history entry, a found or created
 * chat thread, a type 12 message, and events announcing them.
 */
package com.lorvavan.chat.module.home;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.User;
import co.chatsdk.core.dao.VideoHistoryInfo;

import com.lorvavan.chat.module.live.VideoHistoryNotifier;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import co.chatsdk.core.session.NM;

import co.chatsdk.core.events.NetworkEvent;


import app.match.card.ErrorLogConsumer;

import lookup.IdHelper;

public final class VideoCallManager implements io.reactivex.functions.Consumer {

    /**
     * Lazily created single instance returned by getInstance.
     */
    public static volatile VideoCallManager instance;
    /**
     * Disposables of the per-message subscriptions started in accept.
     */
    public final ArrayList tasks = new ArrayList<>();
    public final ArrayList<StartCondition> conditions = new ArrayList<>();

    /**
     * The synchronized method and the inner double check both ensure that only one instance is
     * created.
     */
    public static synchronized VideoCallManager getInstance() {
        if (instance == null) {
            synchronized (VideoCallManager.class) {
                if (instance == null) {
                    instance = new VideoCallManager();
                }
            }
        }
        return instance;
    }


    /**
     * 记录视频/语音聊天记录
     */
    public static void saveCallRecord(User callerUser, User user,
                                      final String callerJid, int videoType, int step, String reason,
                                      final io.reactivex.CompletableEmitter callback) {
        // The history entry's user id is the caller's id, not the current user's.
        long loginUserId = callerUser.getId();
        VideoHistoryInfo videoHistoryInfo = VideoHistoryInfo.Builder.newBuilder()
                .withJId(callerJid)
                .withUserId(loginUserId)
                .withVideoType(videoType)
                .build();
        // Start and end both take the current time, so the entry records a call of about zero
        // length.
        videoHistoryInfo.setVideoStartTime(System.currentTimeMillis());
        videoHistoryInfo.setVideoEndTime(System.currentTimeMillis());
        VideoHistoryNotifier.INSTANCE.saveHistory(videoHistoryInfo);

        ArrayList<User> users = new ArrayList<>();
        users.add(callerUser);
        users.add(user);

        boolean hasThread = false;

        // An existing thread keyed by the caller jid is reused. Otherwise a new one is created
        // below and announced as added rather than updated.
        co.chatsdk.core.dao.Thread thread = IdHelper.findThread(callerJid);
        if (thread != null) {
            hasThread = true;
        }

        if (thread == null) {
            thread = DaoCore.getEntityForClass(co.chatsdk.core.dao.Thread.class);
            DaoCore.createEntity(thread);
            thread.setEntityID(callerJid);
            // NM.currentUser() must be non-null here; UserLoadOnSubscribe checks this before
            // calling.
            thread.setCreatorEntityId(NM.currentUser().getEntityID());
            thread.setCreationDate(new Date());
            thread.setType(2);
            try {
                thread.addUsers(users);
            } catch (Exception e) {
                // A failed user add fails the completable and stops before any message is written.
                IllegalStateException exception = new IllegalStateException("addUsers failed");
                ((io.reactivex.CompletableEmitter) callback).onError(exception);
                return;
            }
        }

        Message message = new Message();
        DaoCore.createEntity(message);
        message.setSender(callerUser);
        message.setStatus(2);
        message.setDelivered(0);
        message.setDate(new org.joda.time.DateTime(System.currentTimeMillis()));
        message.setEntityID(UUID.randomUUID().toString());
        message.setType(12);
        // Only videoType 6 marks the record rejected. step and identify_name are set on every
        // message.
        if (videoType == 6) {
            message.setValueForKey(String.valueOf(true), "rejected");
        }
        message.setValueForKey(String.valueOf(step), "step");
        message.setValueForKey(reason, "identify_name");
        message.setIsRead(true);
        message.setCategoryID(1);
        thread.addMessage(message);
        NetworkEvent chatMessageEvent = NetworkEvent.messageAdded(message.getThread(), message);
        // Events go out in order: messageAdded first, then threadDetailsUpdated for a reused
        // thread or threadAdded for a new one.
        NM.events().source().onNext(chatMessageEvent);

        if (hasThread) {
            NM.events().source().onNext(NetworkEvent.threadDetailsUpdated(thread));
        } else {
            NM.events().source().onNext(NetworkEvent.threadAdded((thread)));
        }

        ((io.reactivex.CompletableEmitter) callback).onComplete();
    }

    @Override
    public final void accept(Object o) throws Exception {
        NetworkEvent chatMessageEvent = (NetworkEvent) o;

        boolean shouldReport = false;
        // Conditions are checked in registration order, and the first satisfied one wins. With
        // none registered or none satisfied, the call is not reported.
        for (StartCondition condition : conditions) {
            shouldReport = condition.isSatisfied();
            if (shouldReport) {
                condition.toString();
                break;
            }
        }

        // The sender's entity id is read on the io scheduler and delivered on the main thread to
        // CallStatusConsumer. A message without a sender errors into ErrorLogConsumer.
        io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.observable.ObservableCreate(emitter -> {
                    // The caller is the sender of the message.
                    emitter.onNext(chatMessageEvent.message.getSender().getEntityID());
                    emitter.onComplete();
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new CallStatusConsumer(this, chatMessageEvent, shouldReport),
                        ErrorLogConsumer.INSTANCE,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        // Finished subscriptions are pruned before the new one is added, which keeps disposed
        // entries from piling up.
        for (java.util.Iterator it = tasks.iterator(); it.hasNext(); ) {
            if (((io.reactivex.disposables.Disposable) it.next()).isDisposed()) {
                it.remove();
            }
        }
        tasks.add(disposable);
    }

    /**
     *  report status
     * @param type the video type stored in the call history
     * @param step the value stored as the message's step
     * @param jid the anchor jid
     * @param reason the reason of call
     */
    public static void reportCallStatus(int type, int step, String jid, String reason) {
        // Subscribed with IgnoreErrorObserver, so the caller gets no result, and a failure such as
        // a missing current user is dropped.
        io.reactivex.Completable
                .create(new UserLoadOnSubscribe(type, step, jid, reason))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new IgnoreErrorObserver());
    }

    /**
     * Duplicates by equals are skipped, so each condition is checked at most once per message.
     */
    public final void addCondition(StartCondition start) {
        if (!conditions.contains(start)) {
            conditions.add(start);
        }
    }

    public interface StartCondition {
        boolean isSatisfied();
    }

}
