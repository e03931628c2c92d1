/*
 * Abstract layout binding for a web page screen that holds a WebView and the views around it.
 * These include a button, a spacer, a progress bar, an empty view, a swipe-to-refresh layout and a
 * container. A clickHandler variable is kept, and concrete bindings decide through setClickHandler
 * where it is applied.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavan.chat.ui.widgets.CoinView;
import com.lorvavan.chat.ui.widgets.EmptyView;

public abstract class WebPageBinding extends LayoutBinding {

    // variables
    public View.OnClickListener clickHandler;

    // views
    public final Button button;
    public final WebView webView;
    public final Space space;
    public final ProgressBar progressBar;
    public final EmptyView emptyView;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout container;
    /**
     * These three views are not final and the constructor leaves them unset, so they are null
     * until assigned.
     */
    public View titleBar;
    public View statusBar;
    public CoinView coinView;

    public WebPageBinding(final Object bindingComponent, final View root, final Button button,
                             final WebView webView, final Space space, final ProgressBar progressBar, final EmptyView emptyView, final SwipeRefreshLayout refreshLayout, final LinearLayout container) {
        super(bindingComponent, root);

        this.button = button;
        this.webView = webView;
        this.space = space;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.container = container;
    }

    /**
     * Each concrete binding chooses which views receive the handler.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
