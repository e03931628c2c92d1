/*
 * Binds the match header layout: one mapper pass fills an eight-slot array from the ID map, and
 * the constructor passes the seven views to the base in the base's own order, not the map's.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

import com.parau.videochat.R;

/** Built by the mapper over layout/match_head_view_layout: finds its views. */
public class MatchHeadViewLayoutBinding extends MatchHeadViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.match_info_view, 1);
        sViewsWithIds.put(R.id.my_avatar_layout, 2);
        sViewsWithIds.put(R.id.user_avatar_image, 3);
        sViewsWithIds.put(R.id.anchor_avatar_layout, 4);
        sViewsWithIds.put(R.id.match_icon_image, 5);
        sViewsWithIds.put(R.id.anchor_avatar_image, 6);
        sViewsWithIds.put(R.id.match_desc_text, 7);
    }

    public MatchHeadViewLayoutBinding(View view, DataBindingComponent bindingComponent) {
        // Index 0 is left out of the map, hence a size of 8 for seven IDs.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private MatchHeadViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: anchor_avatar_image is index 6 in the map but the base's
        // first argument, while match_info_view, index 1, is its fifth.
        super(bindingComponent, root, (RoundedImageView) bindings[6], (FrameLayout) bindings[4],
                (TextView) bindings[7], (ImageView) bindings[5], (LinearLayout) bindings[1],
                (FrameLayout) bindings[2], (RoundedImageView) bindings[3]);
        invalidateAll();
    }
}
