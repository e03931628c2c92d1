/*
 * Fills a sent call row after the base class's binding: the user's own avatar, the outcome line
 * from describe, and the row's handlers. describe is static so VideoCallReceivedBinder words its
 * rows the same way.
 */
package app.main.core.module.chat.history.binder.videocall;

import android.content.Context;
import android.text.format.DateUtils;

import com.parau.videochat.R;

import app.binding.ChatItemSendVideoCallBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.VideoCallMessage;
import binder.BaseViewHolder;

/**
 * A call this user made: how it ended; a tap calls again.
 */
public class VideoCallSentBinder extends BaseChatItem<VideoCallMessage, ChatItemSendVideoCallBinding> {

    public VideoCallSentBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ChatItemSendVideoCallBinding> holder, VideoCallMessage message) {
        super.bind(holder, message);
        ChatItemSendVideoCallBinding binding = holder.binding;
        showSelfAvatar(binding.avatarImage);
        binding.contentText.setText(describe(binding.getRoot().getContext(), message));
        listenToRow(binding.messageLayout, message, holder.itemView);
    }

    /**
     * How a call ended, by its result as the chat stores it: 1 missed, 2 canceled, 3 rejected,
     * otherwise finished, with its length when it has one.
     */
    public static String describe(Context context, VideoCallMessage message) {
        // Results 1 to 3 each map to their own string; every other value, 0 included, falls to the
        // default branch.
        switch (message.callResult) {
            case 1:
                return context.getString(R.string.missed_calls);
            case 2:
                return context.getString(R.string.canceled);
            case 3:
                return context.getString(R.string.call_rejected);
            default:
                // formatElapsedTime takes seconds, so a duration of 125 shows as 02:05 inside
                // call_duration; a duration of 0 or less shows video_call_end_tips instead.
                return message.duration > 0
                        ? context.getString(R.string.call_duration, DateUtils.formatElapsedTime(message.duration))
                        : context.getString(R.string.video_call_end_tips);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_video_call;
    }
}
