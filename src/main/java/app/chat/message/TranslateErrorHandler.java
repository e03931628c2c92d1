/*
 * Error callback for a translation request. Whatever the error, it sets the text model to
 * TranslateFailed, which notifies listeners and saves the stored message; the error itself is
 * neither logged nor inspected.
 */
package app.chat.message;

import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.TranslationState;
import io.reactivex.functions.Consumer;

public final class TranslateErrorHandler implements Consumer {
    public final TranslationSettings settings;
    public final ChatTranslation message;

    public TranslateErrorHandler(TranslationSettings translationSettings, ChatTranslation textMessage) {
        settings = translationSettings;
        message = textMessage;
    }

    @Override
    public void accept(Object obj) throws Exception {
        TranslationSettings.updateTranslateStatus(message, TranslationState.TranslateFailed);
    }
}
