/*
 * Gives the activity page overlay direct references to its eight views, which a subclass finds and
 * passes in. The class loads nothing into the web view and shows no progress or error state; it
 * only stores the references. Page loading, refresh and error handling live with the code that
 * reads these fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorvavan.chat.module.activities.view.ActivityViewHeader;
import com.lorvavan.chat.ui.widgets.EmptyView;

/** The views of layout/view_activity_page that the activity page overlay reads. */
public abstract class NearbyBinding extends LayoutBinding {
    /**
     * Held as a plain View, so only generic view calls apply without a cast.
     */
    public final View statusBar;
    public final LinearLayout header;
    public final ActivityViewHeader titleBar;
    public final ImageView refreshButton;
    public final ProgressBar progressBar;
    public final FrameLayout webContainer;
    public final WebView webView;
    public final EmptyView errorView;

    protected NearbyBinding(Object bindingComponent, View root, View statusBar, LinearLayout header,
            ActivityViewHeader titleBar, ImageView refreshButton, ProgressBar progressBar,
            FrameLayout webContainer, WebView webView, EmptyView errorView) {
        super(bindingComponent, root);
        this.statusBar = statusBar;
        this.header = header;
        this.titleBar = titleBar;
        this.refreshButton = refreshButton;
        this.progressBar = progressBar;
        this.webContainer = webContainer;
        this.webView = webView;
        this.errorView = errorView;
    }
}
