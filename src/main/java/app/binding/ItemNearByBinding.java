/*
 * Finds the nearby row's container, avatar and label by id and passes them to NearByItemBinding;
 * this class binds no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

import com.parau.videochat.R;

/** Built by the mapper over layout/item_near_by: finds its views. */
public class ItemNearByBinding extends NearByItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.label_text, 3);
    }

    public ItemNearByBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ItemNearByBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, so the avatar (slot 2) comes before the
        // container (slot 1). The casts fail at construction if the layout's views have other
        // types.
        super(bindingComponent, root, (RoundedImageView) bindings[2], (FrameLayout) bindings[1],
                (TextView) bindings[3]);
        invalidateAll();
    }
}
