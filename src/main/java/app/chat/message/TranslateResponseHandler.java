/*
 * Success callback for a translation request started by IncomingMessageHandler. A usable response
 * stores the translated text on the model and its message and marks it TranslateSuccess; anything
 * else marks it TranslateFailed.
 */
package app.chat.message;

import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.TranslationState;
import com.lorvavan.chat.protocol.nano.VCProto;
import io.reactivex.functions.Consumer;

public final class TranslateResponseHandler implements Consumer {
    public final TranslationSettings settings;
    public final ChatTranslation message;

    public TranslateResponseHandler(TranslationSettings translationSettings, ChatTranslation textMessage) {
        settings = translationSettings;
        message = textMessage;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ChatTranslation textMessage = message;
        VCProto.TranslateResponse translateResponse = (VCProto.TranslateResponse) obj;
        // A null response or any status other than 1 counts as failure, and the model's earlier
        // translated text is left untouched.
        if (translateResponse == null || translateResponse.status != 1) {
            TranslationSettings.updateTranslateStatus(textMessage, TranslationState.TranslateFailed);
            return;
        }
        // Text goes onto the model and any stored message before the status update, because
        // that update is what persists the stored message.
        textMessage.translatedText = translateResponse.translatedText;
        if (textMessage.fetchMessage() != null) {
            // The stored message gets the text only when it is present, while the model always
            // does.
            textMessage.fetchMessage().setTranslateText_sns(translateResponse.translatedText);
        }
        TranslationSettings.updateTranslateStatus(textMessage, TranslationState.TranslateSuccess);
    }
}
