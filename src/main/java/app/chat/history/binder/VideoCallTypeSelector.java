/*
 * Picks the sent or received binder for video call rows, matching the pair MessageAdapter links
 * for VideoCallMessage.
 */
package app.chat.history.binder;

import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.VideoCallMessage;
import app.main.core.module.chat.history.binder.videocall.VideoCallReceivedBinder;
import app.main.core.module.chat.history.binder.videocall.VideoCallSentBinder;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;

public class VideoCallTypeSelector implements TypeSelector<VideoCallMessage> {

    public VideoCallTypeSelector(MessageAdapter adapter) {

    }

    @Override
    public Class<? extends ItemBinder<VideoCallMessage, ?>> select(VideoCallMessage item) {
        // Only SentVideoCall gets VideoCallSentBinder, which MessageAdapter builds with its
        // chatId-gated listener; every other type value gets VideoCallReceivedBinder.
        return item.type == MessageType.SentVideoCall ?
                VideoCallSentBinder.class :
                VideoCallReceivedBinder.class;
    }
}
