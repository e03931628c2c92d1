/*
 * Sends the demanded gift once the fragment reports back after a gift click that had enough gems.
 * It reads the prop from its GiftClickListener and the call's sid and source from the fragment. It
 * then sends the gift through the session's MessageSender with the presenter's GiftSendObserver
 * subscribed. It preloads the gift's animation resource when that is not ready yet. Finally it
 * marks the held demand prompt as replied in storage.
 */
package com.lorvavan.chat.module.live.fragment;

import app.chat.message.MessageSender;
import app.chat.message.UserSession;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import app.chat.util.MaterialManager;
import app.thread.model.ThreadItem;
import android.text.TextUtils;
import app.util.gift.GiftNameFormatter;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;
import co.chatsdk.xmpp.webrtc.xmpp.Call;

import com.lorvavan.chat.module.live.present.RechargeDialogPresenter;
import com.lorvavan.chat.module.live.present.VideoChatPresenter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.ResultCallback;

public final class GiftPurchaseCallback implements ResultCallback {
    public final GiftClickListener owner;

    public GiftPurchaseCallback(GiftClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object obj) {
        Void result = (Void) obj;
        GiftClickListener listener = this.owner;
        VideoChatFragment fragment = listener.fragment;
        VideoChatPresenter presenter = fragment.presenter;

        VCProto.VPBProp prop = listener.prop;

        String sid = fragment.getCallSid();

        Call call = fragment.call;
        // With no active call the source is an empty string rather than null.
        String source = call != null ? call.getCallSource() : "";
        // The cast holds because VideoChatFragment.createPresenter builds a
        // RechargeDialogPresenter.
        RechargeDialogPresenter dialogPresenter = (RechargeDialogPresenter) presenter;
        MessageSender messageSender = UserSession.getInstance().getMessageSender();

        ThreadItem callbackEvent = dialogPresenter.sessionTag;

        messageSender.sendGift(callbackEvent, prop, false, source, sid, 101)
                .subscribe(dialogPresenter.new GiftSendObserver());

        // The preload runs only for gifts that have an animation URL whose resource is not ready
        // yet; gifts without an animation skip the download.
        if (!TextUtils.isEmpty(GiftNameFormatter.getAnimationUrl(prop)) && !GiftNameFormatter.isResourceReady(prop)) {
            MaterialManager downloader = MaterialManager.getInstance();
            String url = GiftNameFormatter.getResourceUrl(prop);
            downloader.preload(url);
        }

        DemandGiftMessage model = fragment.currentPrompt;
        // With no demand prompt held, nothing is marked. Otherwise the flag is set on the model
        // and on its stored message, which DaoCore writes back so the reply state persists.
        if (model != null) {
            model.replied = true;

            Message message = model.fetchMessage();

            message.setValueForKey(Boolean.TRUE, "message-reply");

            DaoCore.updateEntity(message);
        }
    }
}
