/*
 * Holds the views of the chat screen's campaign entry and a click handler slot; subclasses supply
 * setClickHandler to fill the slot and apply it.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.activities.view.ChatEntryView;

/**
 * The chat screen's campaign entry (layout/layout_message_chat_entry_icon): the entry icon, its tip
 * and the root the entry is placed in. ChatTipBinding binds it.
 */
public abstract class ChatEntryBaseBinding extends ViewDataBinding {
    public final ChatEntryView chatEntry;
    public final TextView tipText;
    public final FrameLayout tipContainer;
    /**
     * The layout's root ConstraintLayout, which holds the entry icon and its tip.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Starts null, and nothing in this class assigns it, so it stays null until code outside this
     * class sets it.
     */
    public View.OnClickListener mClickHandler;

    public ChatEntryBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ChatEntryView chatEntry, TextView tipText, FrameLayout tipContainer, ConstraintLayout mboundView0) {
        // localFieldCount goes to ViewDataBinding, which sizes its tracking of observable local
        // fields by it.
        super(bindingComponent, root, localFieldCount);
        this.chatEntry = chatEntry;
        this.tipText = tipText;
        this.tipContainer = tipContainer;
        this.mboundView0 = mboundView0;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
