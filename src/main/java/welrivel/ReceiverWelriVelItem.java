/*
 * Binds a received ProfileMessage row. After the base bind, it wires the avatar tap to the partner
 * page and the long press to the listener, then draws the partner avatar from the open thread. It
 * also sets the title color and shows the auto story tip only when the message qualifies.
 */
package welrivel;

import android.view.View;

import com.lorvavan.chat.App;
import com.parau.videochat.R;

import app.chat.action.MessageActionListener;
import app.video.chat.module.message.data.extra.story.StoryExtra;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.ProfileMessage;
import app.binding.ReceiverWelriVelBinding;
import app.session.SessionManager;
import binder.BaseViewHolder;

public class ReceiverWelriVelItem extends BaseChatItem<ProfileMessage, ReceiverWelriVelBinding> {

    public ReceiverWelriVelItem(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ReceiverWelriVelBinding> holder, ProfileMessage message) {
        super.bind(holder, message);
        holder.binding.avatarImage.setOnClickListener(new WelriVelProfileClickListener(this));
        holder.binding.messageLayout.setOnLongClickListener(new WelriVelLongClickListener(this, message));

        showCurrentUserAvatar(holder.binding.avatarImage);

        holder.binding.titleText.setTextColor(App.instance.getResources().getColor(R.color.black_alpha_80));
        // Uses the same three conditions as the middle text of a received text row. Otherwise the
        // tip is hidden, so a row that showed it on an earlier bind drops it.
        if (SessionManager.hasStoryMsgTip() && message.extraType == 1L && message.extra instanceof StoryExtra) {
            showAutoStoryTip(holder.binding.autoStoryTip);
        } else {
            holder.binding.autoStoryTip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getVariableId() {
        return 40;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_story_qa;
    }

}
