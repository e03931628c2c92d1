/*
 * Declares the views of the campaign page as final fields that a concrete subclass supplies
 * through the constructor. It adds no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.EmptyView;

/**
 * The campaign page screen: the views of activity_activity_page, named after their ids.
 */
public abstract class ActivityPageBinding extends LayoutBinding {
    /**
     * Each field is set once in the constructor and is never reassigned.
     */
    public final View statusBar;
    public final WebView webView;
    public final View statusBarSpace;
    public final MessageChatHeader header;
    public final ImageView closeIcon;
    public final EmptyView emptyView;
    public final FrameLayout webContainer;

    /**
     * Two parameters share the type View, statusBar and statusBarSpace, so a subclass that swaps
     * them still compiles but stores each view in the other's field.
     */
    protected ActivityPageBinding(Object bindingComponent, View root, View statusBar, WebView webView, View statusBarSpace,
            MessageChatHeader header, ImageView closeIcon, EmptyView emptyView, FrameLayout webContainer) {
        super(bindingComponent, root);
        this.statusBar = statusBar;
        this.webView = webView;
        this.statusBarSpace = statusBarSpace;
        this.header = header;
        this.closeIcon = closeIcon;
        this.emptyView = emptyView;
        this.webContainer = webContainer;
    }
}
