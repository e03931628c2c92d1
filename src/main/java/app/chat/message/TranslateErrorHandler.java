package app.chat.message;

import app.message.types.TextMessage;
import app.message.types.TranslateStatus;
import io.reactivex.functions.Consumer;

public final class TranslateErrorHandler implements Consumer {
    public final TranslationSettings settings;
    public final TextMessage message;

    public TranslateErrorHandler(TranslationSettings translationSettings, TextMessage textMessage) {
        settings = translationSettings;
        message = textMessage;
    }

    /**
     * Any error marks the message TranslateFailed. The throwable itself is ignored.
     */
    @Override
    public void accept(Object obj) throws Exception {
        TranslationSettings.updateTranslateStatus(message, TranslateStatus.TranslateFailed);
    }
}
