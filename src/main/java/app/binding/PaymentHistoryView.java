package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

/** The payment history page: a web view in its container, the status bar and a loading view. */
public abstract class PaymentHistoryView extends LayoutBinding {
    public final View statusBar;
    public final FrameLayout webContainer;
    public final WebView webView;
    public final LoadingBinding loadingView;

    protected PaymentHistoryView(Object bindingComponent, View root, View statusBar, FrameLayout webContainer,
            WebView webView, LoadingBinding loadingView) {
        super(bindingComponent, root);
        this.statusBar = statusBar;
        this.webContainer = webContainer;
        this.webView = webView;
        this.loadingView = loadingView;
    }
}
