/*
 * Finds eight views of the activity page by id, from the status bar to the error view, and passes
 * them all to the parent class's constructor. The table numbers them 1 to 8 in the same order the
 * constructor takes them, and nine slots are asked for so that slot 8 exists.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.activities.view.ActivityViewHeader;
import com.lorvavan.chat.ui.widgets.EmptyView;

import com.parau.videochat.R;

/** Built by the mapper over layout/view_activity_page: finds its views. */
public class ViewActivityPageBinding extends NearbyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.refresh_button, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.web_container, 6);
        sViewsWithIds.put(R.id.web_view, 7);
        sViewsWithIds.put(R.id.error_view, 8);
    }

    public ViewActivityPageBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private ViewActivityPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget at that id; a layout that changes one of these view
        // types would throw ClassCastException here.
        super(bindingComponent, root, (View) bindings[1], (LinearLayout) bindings[2],
                (ActivityViewHeader) bindings[3], (ImageView) bindings[4], (ProgressBar) bindings[5],
                (FrameLayout) bindings[6], (WebView) bindings[7], (EmptyView) bindings[8]);
        invalidateAll();
    }
}
