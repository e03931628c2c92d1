/*
 * Binds the receiver-side match message row. Handlers for icon tap, long press and tap are
 * attached first. The content is then shown followed by a coloured, underlined say-hello prompt,
 * along with optional extra text and the message state. The base bind runs before any of this.
 */
package app.chat.items;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import binder.BaseViewHolder;
import app.binding.ChatItemBinding;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.content.AbsMessageFragment;
import com.parau.videochat.R;

import app.chat.delegate.ChatActions;

import app.chat.model.ChatMessage;

public final class MatchTextReceiverDelegate extends ChatActions<ChatMessage, ChatItemBinding> {
    public MatchTextReceiverDelegate(AbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public final int getLayoutId(){
        return R.layout.chat_item_receiver_match_text;
    }

    @Override
    public final int getItemType(){
        return 40;
    }

    @Override
    public final void bind(BaseViewHolder<ChatItemBinding> holder, ChatMessage message) {
        super.bind(holder, message);
        final ChatItemBinding binding=holder.binding;

        // New listeners are created on every bind because the holder is recycled; reusing the old
        // ones would act on the previous message.
        binding.iconView.setOnClickListener(new ContextClickListener());
        binding.messageLayout.setOnLongClickListener(new MessageLongClickListener(MatchTextReceiverDelegate.this, message));
        binding.messageLayout.setOnClickListener(new MatchClickListener(holder, message));
        bindIcon(binding.iconView);
        // Two spaces separate the content from the prompt. For example, content "Hi" gives head
        // "Hi  " of length 4, so both spans below cover index 4 to the end and leave the content
        // unstyled.
        String head = message.content + "  ";
        String str = head + App.instance.getString(R.string.say_hello);
        SpannableString string = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(App.instance.getResources().getColor(R.color.message_likeme_say_hello));
        string.setSpan(span, head.length(), str.length(), 0);
        string.setSpan(new UnderlineSpan(), head.length(), str.length(), 0);
        binding.contentText.setText(string);

        binding.extraTextView.setText(message.extraText);
        binding.messageStatusView.updateMessageState(message.messageState);
        // Empty or null extra text collapses the view so it takes no space.
        binding.extraTextView.setVisibility(TextUtils.isEmpty(message.extraText) ? View.GONE : View.VISIBLE);
    }
}
