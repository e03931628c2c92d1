/*
 * Inflates the chat header layout into this frame and offers setters that fill its avatar, name,
 * online status and report button. All three constructors go through init, which builds the
 * binding every other method reads, so nothing may use mChatHeaderBinding before a constructor has
 * run. A back click walks the context chain to the hosting Activity and asks it to handle back.
 * The jid stored here is what getJid returns through the OnlineStatusItem interface.
 */
package com.lorvavan.chat.module.chat.header;

import app.ui.status.OnlineStatusItem;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.model.UserProfile;
import com.parau.videochat.R;

import app.binding.ItemChatHeaderBinding;

/**
 * The bar over a chat or a page: back (it leaves the screen, unless a subclass handles the click),
 * the other side's avatar and name, and a report button that shows once its listener is set.
 */
public class MessageChatHeader extends FrameLayout implements View.OnClickListener, OnlineStatusItem {
    /**
     * Built in init from the inflated bar; every setter below reads its views.
     */
    public ItemChatHeaderBinding mChatHeaderBinding;
    public String targetJid;

    public MessageChatHeader(Context context) {
        super(context);
        init();
    }

    public MessageChatHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageChatHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot set to false, then added explicitly on the next line.
        View bar = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_header, this, false);
        addView(bar);
        mChatHeaderBinding = new ItemChatHeaderBinding(bar, null);
        mChatHeaderBinding.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; the report button gets its own.
        if (v == mChatHeaderBinding.backButton) {
            Context context = getContext();
            // A view's context may be a ContextWrapper around the Activity, and unwrapping base
            // contexts finds it. If no Activity turns up, the click does nothing.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        }
    }

    public void setTargetName(String name) {
        mChatHeaderBinding.nameText.setText(name);
    }

    public void setTargetJid(String jid) {
        targetJid = jid;
    }

    @Override
    public String getJid() {
        return targetJid;
    }

    /** Shows the peer's online status as the backend gives it: 1 online, 2 busy, anything else offline. */
    @Override
    public void setOnlineStatus(int status) {
        // Status 2, for example, gives the busy text with the yellow dot, while 0 or -1 both give
        // offline.
        int text = status == 1 ? R.string.status_online : status == 2 ? R.string.status_busy : R.string.status_offline;
        int dot = status == 1 ? R.drawable.dot_green : status == 2 ? R.drawable.dot_yellow : R.drawable.dot_gray;
        mChatHeaderBinding.statusText.setText(text);
        mChatHeaderBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(dot, 0, 0, 0);
        // The status line becomes visible on the first call, and no method here hides it again.
        mChatHeaderBinding.statusText.setVisibility(VISIBLE);
    }

    /** Shows the profile's avatar, round; the default head while there is none. */
    public void setAvatar(UserProfile profile) {
        // With a null profile or a null URL, Glide has no image to load, so the default head is
        // shown instead.
        String url = profile == null ? null : profile.getAvatarUrl();
        Glide.with(mChatHeaderBinding.avatarImage).load(url).placeholder(R.drawable.card_default_head)
                .error(R.drawable.card_default_head).circleCrop().into(mChatHeaderBinding.avatarImage);
    }

    public void hideAvatar() {
        mChatHeaderBinding.avatarImage.setVisibility(GONE);
    }

    public void hideIconReport() {
        mChatHeaderBinding.reportButton.setVisibility(GONE);
    }

    /**
     * Shows the button and sets its listener in one step; a later hideIconReport hides it but
     * keeps the listener.
     */
    public void showAndSetIconReportClickListener(View.OnClickListener listener) {
        mChatHeaderBinding.reportButton.setVisibility(VISIBLE);
        mChatHeaderBinding.reportButton.setOnClickListener(listener);
    }
}
