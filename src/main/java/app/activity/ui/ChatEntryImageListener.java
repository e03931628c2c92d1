/*
 * Glide listener for the chat entry image: once the image is ready it schedules ChatEntryCard's
 * scale animation on the entry view.
 */
package app.activity.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvavan.chat.module.activities.view.ChatEntryView;

public class ChatEntryImageListener implements RequestListener {
    public final View view;
    public final ChatEntryView chatEntryView;

    public final ChatEntryCard owner;

    public ChatEntryImageListener(ChatEntryCard owner, ChatEntryView chatEntryView, View view) {
        this.owner = owner;
        this.chatEntryView = chatEntryView;
        this.view = view;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // Posted to the view's message queue, so the animation starts after the current UI work
        // rather than inside Glide's callback.
        chatEntryView.post(() -> owner.playScaleAnimation(view, chatEntryView));
        // Returning false lets Glide still deliver the image to its target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // False leaves failure handling to Glide's normal path; no animation runs.
        return false;
    }
}
