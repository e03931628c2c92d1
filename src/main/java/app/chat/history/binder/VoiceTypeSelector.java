/*
 * Picks the sent or received binder for voice rows, matching the pair MessageAdapter links for
 * VoiceMessage.
 */
package app.chat.history.binder;

import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.VoiceMessage;
import app.main.core.module.chat.history.binder.voice.VoiceReceivedBinder;
import app.main.core.module.chat.history.binder.voice.VoiceSentBinder;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;

public class VoiceTypeSelector implements TypeSelector<VoiceMessage> {

    public VoiceTypeSelector(MessageAdapter adapter) {

    }

    @Override
    public Class<? extends ItemBinder<VoiceMessage, ?>> select(VoiceMessage item) {
        // Only SentVoice maps to VoiceSentBinder; every other type value gets VoiceReceivedBinder.
        return item.type == MessageType.SentVoice ?
                VoiceSentBinder.class :
                VoiceReceivedBinder.class;
    }
}
