package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.EmptyView;

/**
 * The campaign page screen. Its screen reads the views under their short names: p the status bar, q the
 * web view, r the status-bar space, s the header, u the close icon, v the empty view and w the web view's
 * container.
 */
public abstract class ActivityPageBinding extends LayoutBinding {
    public final View p;
    public final WebView q;
    public final View r;
    public final MessageChatHeader s;
    public final ImageView u;
    public final EmptyView v;
    public final FrameLayout w;

    protected ActivityPageBinding(Object bindingComponent, View root, View p, WebView q, View r,
            MessageChatHeader s, ImageView u, EmptyView v, FrameLayout w) {
        super(bindingComponent, root);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.u = u;
        this.v = v;
        this.w = w;
    }
}
