package app.binding;

import android.view.View;
import android.webkit.WebView;

/** The fill-user-info page: the form's web page, its close button and the loading layer over it. */
public abstract class FillUserInfoBinding extends LayoutBinding {
    public final WebView webView;
    public final View ivClose;
    public final LayoutBillingProgressBinding loadingLayout;

    protected FillUserInfoBinding(Object bindingComponent, View root, WebView webView, View ivClose,
            LayoutBillingProgressBinding loadingLayout) {
        super(bindingComponent, root);
        this.webView = webView;
        this.ivClose = ivClose;
        this.loadingLayout = loadingLayout;
    }
}
