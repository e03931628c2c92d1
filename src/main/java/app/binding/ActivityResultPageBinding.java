/*
 * Wires the campaign result page into WebPageBinding and handles a single variable, the click
 * handler. setVariable routes id 48 to setClickHandler, which stores the listener, notifies
 * observers and sets dirty bit 0x1. bind then attaches the listener to the button when that bit is
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds activity_result_page, the campaign result page, to WebPageBinding; the click handler closes it. */
public class ActivityResultPageBinding extends WebPageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.coin_view, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.web_view, 9);
        sViewsWithIds.put(R.id.empty_view, 10);
    }

    public ActivityResultPageBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private ActivityResultPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes its views in its own parameter order, not in slot order: button 3,
        // web view 9, space 5, progress bar 6, empty view 10, refresh layout 7, container 8.
        super(bindingComponent, view,
                (android.widget.Button) bindings[3],
                (android.webkit.WebView) bindings[9],
                (android.widget.Space) bindings[5],
                (android.widget.ProgressBar) bindings[6],
                (com.lorvavan.chat.ui.widgets.EmptyView) bindings[10],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7],
                (android.widget.LinearLayout) bindings[8]);
        // The status bar, title bar and coin view are assigned after super, because the superclass
        // constructor does not take them.
        statusBar = (View) bindings[1];
        titleBar = (View) bindings[2];
        coinView = (com.lorvavan.chat.ui.widgets.CoinView) bindings[4];
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so the caller can tell the variable was not handled.
        if (48 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        notifyPropertyChanged(48);
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        // Only bit 0x1 is checked; invalidateAll in the constructor is what lets the first bind
        // set the listener, even before any handler is given.
        if ((dirtyFlags & 0x1L) != 0) {
            button.setOnClickListener(clickHandler);
        }
    }
}
