/*
 * Finds the trumpet queue banner's seven views by ID, among them the image, the horizontal
 * scroller and its layouts, and the title and content text, and passes them to
 * TrumpetQueueViewBinding. ViewTrumpetQueueTrBinding reuses this lookup for the tr layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/view_trumpet_queue: finds its views. */
public class ViewTrumpetQueueBinding extends TrumpetQueueViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.hsv, 3);
        sViewsWithIds.put(R.id.scroll_layout, 4);
        sViewsWithIds.put(R.id.text_layout, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
    }

    public ViewTrumpetQueueBinding(View view, DataBindingComponent bindingComponent) {
        // Eight slots cover map indices 1 to 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private ViewTrumpetQueueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the views in ID-name order (hsv, iv_image, root_layout, scroll_layout,
        // text_layout, tv_content, tv_title), so the slots go 3, 2, 1, 4, 5, 7, 6.
        super(bindingComponent, root, (HorizontalScrollView) bindings[3], (ImageView) bindings[2],
                (LinearLayout) bindings[1], (FrameLayout) bindings[4], (LinearLayout) bindings[5],
                (TextView) bindings[7], (TextView) bindings[6]);
        invalidateAll();
    }
}
