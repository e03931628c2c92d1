/*
 * Handles each added message event: it filters the event, converts the message to a model, tells
 * every dispatcher listener, and then starts side tasks by model type. Received text models may be
 * sent for translation, and TranslateResponseHandler or TranslateErrorHandler then updates their
 * state. Billing models are handed to BillingBroadcastHelper. Chat models with like state "0" or
 * "2" trigger a user load by jid that refreshes LikeShipManager.
 */
package app.chat.message;

import android.text.TextUtils;

import app.message.MessageModel;
import app.message.MessageType;
import app.message.types.BillingMessage;
import app.message.types.ChatMessage;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.TranslationState;
import co.chatsdk.core.events.NetworkEvent;
import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.Thread;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.util.BillingBroadcastHelper;
import app.like.ship.LikeShipManager;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableMap;
import util.FileUtils;

import java.util.Iterator;

public final class IncomingMessageHandler implements Consumer {
    public final IncomingMessageDispatcher dispatcher;

    public IncomingMessageHandler(IncomingMessageDispatcher incomingMessageDispatcher) {
        this.dispatcher = incomingMessageDispatcher;
    }

    @Override
    public void accept(Object obj) throws Exception {
        NetworkEvent chatMessageEvent = (NetworkEvent) obj;
        // Events without a thread or message, and messages of type 46, are dropped before anything
        // else runs.
        if (chatMessageEvent != null && chatMessageEvent.thread != null && chatMessageEvent.message != null && chatMessageEvent.message.getType().intValue() != 46) {
            boolean marked = MessageMapper.isMarked(chatMessageEvent.message);
            // This is true when exactly one of isMe and marked holds. For example, an own unmarked
            // message, or a marked message from someone else, is dropped unless its type is 10, 11
            // or 12, while own marked messages and foreign unmarked messages go on.
            if ((chatMessageEvent.message.getSender().isMe() || marked) && (!chatMessageEvent.message.getSender().isMe() || !marked)) {
                Message message = chatMessageEvent.message;
                if (message.getType().intValue() != 10 && message.getType().intValue() != 11 && message.getType().intValue() != 12) {
                    return;
                }
            }
            MessageModel model = MessageMapper.toModel(chatMessageEvent.message);
            Thread thread = chatMessageEvent.thread;
            IncomingMessageDispatcher currentDispatcher = this.dispatcher;
            // Listeners are told before the translation step changes the model's state.
            Iterator it = currentDispatcher.listeners.iterator();
            while (it.hasNext()) {
                ((Fruit) it.next()).onMessageAdded(thread, model);
            }
            translate:
            if (model instanceof ChatTranslation) {
                ChatTranslation textMessage = (ChatTranslation) model;
                if (MessageType.ReceivedText == model.type) {
                    TranslationSettings instance = TranslationSettings.getInstance();
                    // Translation runs only for non-empty received text while the flag is on; a
                    // missing message or sender skips the own-message check, not the translation.
                    if (!TextUtils.isEmpty(textMessage.text) && instance.translateEnabled) {
                        if (textMessage.fetchMessage() != null && textMessage.fetchMessage().getSender() != null) {
                            String entityID = textMessage.fetchMessage().getSender().getEntityID();
                            String str = instance.currentUserId;
                            // messages from the current user are not translated
                            if (TextUtils.equals(str, entityID) || TextUtils.equals(str, textMessage.fetchMessage().getSender().getEntityID())) {
                                break translate;
                            }
                        }
                        // Marking the model Translating first notifies listeners and saves the
                        // message before the request is sent.
                        TranslationSettings.updateTranslateStatus(textMessage, TranslationState.Translating);
                        String str2 = textMessage.text;
                        // Valid sensitive info replaces the plain text as the text sent for
                        // translation.
                        if (!(textMessage.sensitiveInfo == null || !textMessage.sensitiveInfo.isValid())) {
                            str2 = textMessage.sensitiveInfo.content;
                        }
                        FileUtils.subscribeWithError(ApiProvider.requestTranslate(RequestParams.create().put("sourceText", str2)), new TranslateResponseHandler(instance, textMessage), new TranslateErrorHandler(instance, textMessage));
                    }
                }
            }
            if (model instanceof BillingMessage) {
                BillingBroadcastHelper.getInstance();
                BillingBroadcastHelper.handleMessage(model);
            }
            if (model instanceof ChatMessage) {
                ChatMessage chatMessage = (ChatMessage) model;
                String likeState = chatMessage.likeState;
                LikeShipManager.getInstance();
                // Only like states "0" and "2" go on; any other value, including null, returns
                // here.
                if (!TextUtils.equals(likeState, "0")) {
                    LikeShipManager.getInstance();
                    if (!TextUtils.equals(chatMessage.likeState, "2")) {
                        return;
                    }
                }
                // JidUserLoader loads the user for the message's jid, and UserLikeRefresher adds
                // that user to LikeShipManager.
                FileUtils.subscribeObservable(new ObservableMap(Observable.just(chatMessage.jid), new JidUserLoader()), new UserLikeRefresher());
            }
        }
    }
}
