package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorvavan.chat.module.activities.view.ActivityViewHeader;

/** The views of layout/view_activity_page that the code reads. */
public abstract class NearbyBinding extends LayoutBinding {
    public final View actionView;
    public final ImageView backIcon;
    public final View emptyView;
    public final ActivityViewHeader header;
    public final LinearLayout headerBar;
    public final ProgressBar progressBar;
    public final FrameLayout refreshLayout;
    public final View statusBar;
    public final WebView webView;

    protected NearbyBinding(Object bindingComponent, View root, View actionView, ImageView backIcon, View emptyView,
            ActivityViewHeader header, LinearLayout headerBar, ProgressBar progressBar, FrameLayout refreshLayout,
            View statusBar, WebView webView) {
        super(bindingComponent, root);
        this.actionView = actionView;
        this.backIcon = backIcon;
        this.emptyView = emptyView;
        this.header = header;
        this.headerBar = headerBar;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.statusBar = statusBar;
        this.webView = webView;
    }
}
