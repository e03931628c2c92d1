/*
 * Finds the locked-video overlay's unlock layout, text and button by id and passes them to
 * AnchorVideoLockedBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/layout_anchor_video_locked: finds its views. */
public class LayoutAnchorVideoLockedBinding extends AnchorVideoLockedBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.unlock_layout, 1);
        sViewsWithIds.put(R.id.unlock_text, 2);
        sViewsWithIds.put(R.id.unlock_button, 3);
    }

    public LayoutAnchorVideoLockedBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private LayoutAnchorVideoLockedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button (slot 3) is passed first, then the layout (1) and the text (2). unlock_button
        // is cast to TextView, so the layout must declare a TextView-compatible view there.
        super(bindingComponent, root, (TextView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2]);
        invalidateAll();
    }
}
