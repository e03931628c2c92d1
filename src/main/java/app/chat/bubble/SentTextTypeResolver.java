/*
 * Picks the text binder for a ChatTranslation: SentText goes to SentTextHolder and every other
 * type value goes to ReceivedTextHolder; any object that is not a ChatTranslation fails the cast.
 */
package app.chat.bubble;

import app.video.chat.module.call.holder.ReceivedTextHolder;
import app.video.chat.module.call.holder.SentTextHolder;
import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.video.chat.ui.widget.recycler.multitype.TypeResolver;

public class SentTextTypeResolver implements TypeResolver {
    public SentTextTypeResolver(ChatMessageAdapter chatMessageAdapter) {
    }

    @Override
    public Class resolveClass(Object object) {
        ChatTranslation message = (ChatTranslation) object;
        return message.type == MessageType.SentText ? SentTextHolder.class :
                ReceivedTextHolder.class;
    }
}
