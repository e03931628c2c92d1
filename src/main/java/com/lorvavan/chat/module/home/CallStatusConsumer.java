/*
 * Turns the caller id emitted for a chat message into either a reported call record or a ring-call
 * request. The message is parsed for the sender's video type and identify name. The chosen action
 * runs in the finally block, so it still happens when parsing throws, using the defaults.
 */
package com.lorvavan.chat.module.home;

import com.lorvavan.chat.module.live.LiveHelper;

import co.chatsdk.core.events.NetworkEvent;

import app.chat.message2.MessageListener;

import info.SenderInfo;

import messages.ContactMessage;

import app.message.MessageModel;

import app.chat.message.MessageMapper;

public final class CallStatusConsumer implements io.reactivex.functions.Consumer {

    public final VideoCallManager manager;
    public final NetworkEvent event;
    public final boolean shouldReport;

    public CallStatusConsumer(VideoCallManager videoCallManager, NetworkEvent chatMessageEvent, boolean shouldReport) {
        this.manager = videoCallManager;
        this.event = chatMessageEvent;
        this.shouldReport = shouldReport;
    }

    @Override
    public final void accept(Object o) {
        String callerId = (String) o;

        // Defaults used when the message is not a ContactMessage with extraType 1 carrying a
        // SenderInfo, or when mapping throws.
        int videoType = -1;
        String identifyName = "UnKnown Id";
        try {
            MessageModel messageModel = MessageMapper.toModel(event.message);

            if (messageModel instanceof ContactMessage) {

                if (messageModel.extraType == 1L) {
                    Object sender = messageModel.extra;
                    if(sender instanceof SenderInfo) {
                        videoType = ((SenderInfo) sender).videoType;
                        identifyName = ((SenderInfo) sender).identifyName;
                    }
                }
            }

        } catch (Exception e) {
        } finally {

            if (shouldReport) {
                // The first argument becomes the stored history video type and videoType becomes
                // the message step. A parsed videoType of 2 therefore saves type 5 with step "2".
                VideoCallManager.reportCallStatus(5, videoType, callerId, identifyName);

            } else {
                // Without reporting, the result of the target lookup decides which value
                // LiveStartCallback passes to the ring call.
                LiveHelper.requestTargetAction(null, callerId,new LiveStartCallback(callerId, identifyName, videoType));
            }
        }
    }
}
