/*
 * Reacts to a received chat message by reading its sensitive_info field as JSON into a
 * SensitiveInfo. If one of two checks passes, it sends an analytics event with the current user's
 * jid, the sender's entity ID and the message text. The check with 3 is tried before the one with
 * 2, so at most one event goes out per message. Any exception in parsing, casting or reading the
 * sender is caught and dropped, so such a message sends nothing.
 */
package com.lorvavan.chat.module.notify;

import app.analytics.EventLogger;
import app.session.SessionManager;

import co.chatsdk.core.dao.Message;

import com.google.gson.Gson;

import params.EventParams;

import co.chatsdk.core.events.NetworkEvent;

import v1.SensitiveInfo;

/**
 * 收到含敏感词的消息时上报统计事件
 */
public final class SensitiveWordReceiver implements io.reactivex.functions.Consumer<NetworkEvent> {
    public static volatile SensitiveWordReceiver INSTANCE;

    @Override
    public final void accept(NetworkEvent event) throws Exception {
        Message message = event.message;
        try {
            Gson gson = new Gson();
            // Gson returns null for a null input, and the next check covers that case.
            SensitiveInfo sensitiveInfo = gson.fromJson((String) message.valueForKey("sensitive_info"), SensitiveInfo.class);
            if (sensitiveInfo != null) {
                if (sensitiveInfo.matches(3)) {
                    String text = (String) message.valueForKey("text");

                    String jid = event.message.getSender().getEntityID();
                    EventParams params = EventLogger.createBaseParams();
                    params.put("user_jid", SessionManager.getCurrentJid());
                    params.put("target_jid", jid);
                    params.put("text", text);
                    EventLogger.sendEvent("event_receive_sexyword_show", params);
                } else if (sensitiveInfo.matches(2)) {
                    String text = (String) message.valueForKey("text");

                    String jid = event.message.getSender().getEntityID();
                    EventParams params = EventLogger.createBaseParams();
                    params.put("user_jid", SessionManager.getCurrentJid());
                    params.put("target_jid", jid);
                    params.put("text", text);
                    EventLogger.sendEvent("event_receive_tradeword_show", params);
                }
            }
        } catch (Exception e) {
        }
    }
}
