/*
 * Finds the avatar image under the given root once, through the id table and mapBindings, and
 * keeps it as a final field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** The anchor's card over the waiting call in fragment_live (anchor_panel): the avatar. */
public class CallAnchorPanelBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
    }

    public final ImageView avatarImage;

    public CallAnchorPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are requested: the avatar sits at index 1, and slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CallAnchorPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        avatarImage = (ImageView) bindings[1];
        // Called last, so it runs only after the avatar field is assigned.
        invalidateAll();
    }
}
