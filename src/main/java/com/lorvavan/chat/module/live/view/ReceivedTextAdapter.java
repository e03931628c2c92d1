/*
 * Binds received chat text bubbles, switching between an untranslated look and a translated look.
 * The first time a successfully translated message is bound at an adapter position, it fades in
 * the translated mark and animates the text size to 14sp and the colour to white over 300ms. Later
 * binds at that position set the final size and colour directly. When the message is flagged
 * sensitive, the sensitive-replacement text is shown instead of the message text.
 */
package com.lorvavan.chat.module.live.view;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import binder.BaseBinderAdapter;
import binder.BaseViewHolder;
import app.binding.VideoReceivedTextItemViewBinding;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.TranslationState;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.Colors;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.TextColorAnimator;
import com.lorvavan.chat.utility.TextSizeUpdateListener;
import com.parau.videochat.R;

import java.util.ArrayList;

/**
 * Received text bubble adapter
 */

public final class ReceivedTextAdapter extends BaseBinderAdapter<ChatTranslation, VideoReceivedTextItemViewBinding> {

    /**
     * Adapter positions whose translation animation has already started. Entries are boxed
     * Integers, added on the first translated bind at each position.
     */
    public final ArrayList animatedPositions = new ArrayList();

    @Override
    public int getItemType() {
        // Returns the same item type value as SentTextAdapter.
        return 59;
    }

    @Override
    public int getItemLayout() {
        return R.layout.video_received_text_item_view;
    }

    @Override
    public void bindItem(BaseViewHolder<VideoReceivedTextItemViewBinding> holder, ChatTranslation message) {
        VideoReceivedTextItemViewBinding binding = holder.binding;
        if (message.translationState == TranslationState.TranslateSuccess) {
            binding.textView.setPadding(0, DimenUtils.dpToPx(App.instance, 2), 0, 0);
            TextView textView = binding.textView;

            // The lookup is by adapter position, not by message. A different translated message
            // later bound at an already recorded position gets the final style without animating.
            if (animatedPositions.contains(holder.getAdapterPosition())) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(App.instance.getResources().getColor(android.R.color.white));
            } else {
                animatedPositions.add(holder.getAdapterPosition());
                Animation inAnimation = AnimationUtils.loadAnimation(App.instance, android.R.anim
                        .fade_in);
                binding.translatedMark.startAnimation(inAnimation);
                TextSizeUpdateListener listener = new TextSizeUpdateListener(textView);
                // Converts the current pixel size to sp and adds 0.5. A 48px size at scaledDensity
                // 3 gives 48 / 3 + 0.5 = 16.5, so the animation runs from 16.5sp down to 14sp.
                float textSizeStart = textView.getTextSize() / App.instance.getResources()
                        .getDisplayMetrics().scaledDensity + 0.5f;
                float textSizeEnd = 14;
                ValueAnimator sizeAnimator = ValueAnimator.ofFloat(textSizeStart, textSizeEnd);
                sizeAnimator.setInterpolator(new LinearInterpolator());
                sizeAnimator.setDuration(300L);
                sizeAnimator.addUpdateListener(listener);
                sizeAnimator.start();
                // The colour animation runs from the received-message colour to white, matching
                // the static style set for already animated positions.
                int[] colorIds = {R.color.video_msg_received_color, android.R.color.white};
                Integer[] colors = new Integer[2];
                for (int i = 0; i < 2; i++) {
                    colors[i] = App.instance.getResources().getColor(colorIds[i]);
                }
                TextColorAnimator textColorAnimator = new TextColorAnimator(textView);
                ValueAnimator colorAnimator = ValueAnimator.ofObject(Colors.ARGB_EVALUATOR, (Object[]) colors);
                colorAnimator.addUpdateListener(textColorAnimator);
                colorAnimator.setDuration(300);
                colorAnimator.setInterpolator(new LinearInterpolator());
                colorAnimator.start();
            }
        } else {
            // Untranslated messages get no padding, 16sp and the received colour. This also resets
            // a recycled view that last showed the translated style.
            binding.textView.setPadding(0, 0, 0, 0);
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int startColor = App.instance.getResources().getColor(R.color.video_msg_received_color);
            binding.textView.setTextColor(startColor);
        }

        if (message.sensitiveInfo != null && message.sensitiveInfo.isSensitive()) {
            binding.textView.setText(message.sensitiveInfo.replacedText);
        } else {
            binding.textView.setText(message.text);
        }

        // The base binding runs after this method has set the text and styling.
        super.bindItem(holder, message);
    }


}
