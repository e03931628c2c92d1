/*
 * Holds the views of the call screen's campaign entry and a click listener slot; subclasses supply
 * setClickListener to fill the slot and apply it.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.activities.view.ChatEntryView;

/**
 * The call screen's campaign entry (layout/layout_video_chat_entry_icon): the entry icon, its tip
 * and the root the entry is placed in. ChatEntryBinding binds it.
 */
public abstract class AbstractChatEntryBinding extends ViewDataBinding {
    public final ChatEntryView chatEntry;
    public final TextView tipText;
    public final FrameLayout tipContainer;
    public final ConstraintLayout rootLayout;
    /**
     * Starts null, and nothing in this class assigns it, so it stays null until code outside this
     * class sets it.
     */
    public View.OnClickListener mClickListener;

    public AbstractChatEntryBinding(Object bindingComponent, View root, int localFieldCount,
            ChatEntryView chatEntry, TextView tipText, FrameLayout tipContainer, ConstraintLayout rootLayout) {
        // localFieldCount goes to ViewDataBinding, which sizes its tracking of observable local
        // fields by it.
        super(bindingComponent, root, localFieldCount);
        this.chatEntry = chatEntry;
        this.tipText = tipText;
        this.tipContainer = tipContainer;
        this.rootLayout = rootLayout;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
