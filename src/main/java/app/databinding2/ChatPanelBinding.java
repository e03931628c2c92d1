/*
 * Abstract base binding for a panel that nests an included layout's binding beside two
 * FrameLayouts and a MessageChatHeader. The constructor stores the views and links the nested
 * binding to this one, so the two rebind together.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import app.binding.ItemChatHeaderBinding;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;

public abstract class ChatPanelBinding extends ViewDataBinding {
    public final ItemChatHeaderBinding innerBinding;
    public final FrameLayout listFrame;
    public final MessageChatHeader chatHeader;
    public final FrameLayout bottomFrame;

    public ChatPanelBinding(Object bindingComponent, View root,
        int localFieldCount
        ,ItemChatHeaderBinding innerBinding, FrameLayout listFrame, MessageChatHeader chatHeader
        , FrameLayout bottomFrame
    ) {
        super(bindingComponent, root, localFieldCount);
        // The nested binding is stored before it is linked, so the field is set by the time the
        // base class sees it as contained.
        this.innerBinding = innerBinding;
        // the included layout's binding points back to this one
        setContainedBinding(innerBinding);
        this.listFrame = listFrame;
        this.chatHeader = chatHeader;
        this.bottomFrame = bottomFrame;
    }
}
