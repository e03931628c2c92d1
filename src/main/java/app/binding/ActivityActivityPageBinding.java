/*
 * Finds the activity page's seven views by id, casts each to the type ActivityPageBinding expects,
 * passes them in slot order, then calls invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.EmptyView;

import com.parau.videochat.R;

/** Binds activity_activity_page to ActivityPageBinding. */
public class ActivityActivityPageBinding extends ActivityPageBinding {
    /**
     * Ids map to slots 1 to 7, and each slot decides which constructor argument its view becomes,
     * so a slot change here must match the order of the casts below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.status_bar_space, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.close_icon, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.web_container, 7);
    }

    public ActivityActivityPageBinding(View view, DataBindingComponent bindingComponent) {
        // The 8 is one more than the top slot, 7, so every mapped slot fits.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private ActivityActivityPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A view whose type differs from its cast here makes this constructor throw
        // ClassCastException.
        super(bindingComponent, view,
                (View) bindings[1],
                (WebView) bindings[2],
                (View) bindings[3],
                (MessageChatHeader) bindings[4],
                (ImageView) bindings[5],
                (EmptyView) bindings[6],
                (FrameLayout) bindings[7]);
        invalidateAll();
    }
}
