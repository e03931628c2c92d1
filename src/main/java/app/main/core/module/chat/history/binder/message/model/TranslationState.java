package app.main.core.module.chat.history.binder.message.model;

/**
 * Where a received text's translation stands: none asked, under way, done, or failed.
 */
public enum TranslationState {
    NoTranslate,
    Translating,
    TranslateSuccess,
    TranslateFailed
}
