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

import com.parau.videochat.R;

/** Built by the mapper over layout/view_activity_page: finds its views. */
public class ViewActivityPageBinding extends NearbyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.header_bar, 2);
        sViewsWithIds.put(R.id.back_icon, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.web_view, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
        sViewsWithIds.put(R.id.action_view, 9);
    }

    public ViewActivityPageBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private ViewActivityPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[9], (ImageView) bindings[3], (View) bindings[8],
                (ActivityViewHeader) bindings[4], (LinearLayout) bindings[2], (ProgressBar) bindings[5],
                (FrameLayout) bindings[6], (View) bindings[1], (WebView) bindings[7]);
        invalidateAll();
    }
}
