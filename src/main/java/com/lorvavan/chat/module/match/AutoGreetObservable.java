/*
 * An Observable that, when subscribed, checks the local chat database for the given user. If no
 * thread with that user exists, or the thread holds at most one message, it asks the manager for
 * greetings and passes them to GreetCallback, which sends one. All of this runs on the subscribing
 * thread. It emits no items and completes as soon as the request is issued.
 */
package com.lorvavan.chat.module.match;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.MessageDao;
import co.chatsdk.core.dao.ThreadDao;

import java.util.List;

import util.Logger;

/**
 * 自动请求消息服务
 */
public final class AutoGreetObservable extends io.reactivex.Observable<Object> {
    public final AutoGreetManager manager;
    public final String userId;

    public AutoGreetObservable(AutoGreetManager manager, String userId) {
        this.manager = manager;
        this.userId = userId;
    }

    /**
     * 与该用户未收发过消息时，请求问候语并自动发送.
     *
     * @param emitter
     */
    @Override
    public final void subscribeActual(io.reactivex.Observer<? super Object> emitter) {
        // An empty disposable means disposing the subscription cannot stop the check or the
        // request below.
        emitter.onSubscribe(io.reactivex.disposables.Disposables.empty());
        boolean shouldSend = false;
        try {
            org.greenrobot.greendao.query.QueryBuilder threadQuery = DaoCore.daoSession.queryBuilder(co.chatsdk.core.dao.Thread.class);
            threadQuery.where(ThreadDao.Properties.EntityID.eq(userId));
            List list = threadQuery.build().list();
            if (list != null && !list.isEmpty()) {
                // Only the first thread returned is used if several share this entity ID.
                Long threadId = ((co.chatsdk.core.dao.Thread) list.get(0)).getId();
                org.greenrobot.greendao.query.QueryBuilder messageQuery = DaoCore.daoSession.queryBuilder(Message.class);
                // ThreadId is matched as a string, so thread id 42 is compared against "42".
                messageQuery.where(MessageDao.Properties.ThreadId.eq("" + threadId));
                // A thread with 0 or 1 messages still gets a greeting; 2 or more means messages
                // have already been exchanged.
                if (messageQuery.buildCount().count() <= 1L) {
                    shouldSend = true;
                }
            } else {
                shouldSend = true;
            }
        } catch (Exception e) {
            // shouldSend is only set after the queries succeed, so any database error means no
            // greeting is sent.
            Logger.logException(e);
        }
        if (shouldSend) {
            manager.requestGreetings(new GreetCallback(this));
        } else {
            Logger.log("无需自动发送问候消息!已和该用户收发过消息");
        }
        // Completion is signalled right after the request is started, not when the greeting
        // arrives or is sent.
        emitter.onComplete();
    }

}
