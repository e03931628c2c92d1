/*
 * Keeps the guide's web view and loading animation as final fields. A subclass finds the views and
 * passes them in; nothing here loads a page or starts the animation.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import com.lorvavan.chat.ui.widgets.AppearLottieAnimationView;

/** The filter guide: a web page under a loading animation. */
public abstract class GuideBinding extends LayoutBinding {
    public final WebView webView;
    public final AppearLottieAnimationView loadingView;

    protected GuideBinding(Object bindingComponent, View root, WebView webView,
            AppearLottieAnimationView loadingView) {
        super(bindingComponent, root);
        this.webView = webView;
        this.loadingView = loadingView;
    }
}
