package app.main.core.module.chat.history.binder.message.model;

import app.core.model.MessageRestriction;
import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A text row (types 0 and 23), with its translation.
 */
public class ChatTranslation extends CallEvent {

    public String text;
    public String translatedText;
    public TranslationState translationState;
    public String action;
    public String jid;
    public String subtitle;
    public String translatedTip;
    public boolean autoReply;
    /** The text's moderation ("sensitive_info"): which sensitive words it holds; null when none came. */
    public MessageRestriction sensitiveInfo;
}
