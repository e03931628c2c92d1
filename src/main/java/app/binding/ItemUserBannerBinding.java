/*
 * Finds a banner row's image and its play icon by id and passes them to UserBannerItemBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/item_user_banner: finds its views. */
public class ItemUserBannerBinding extends UserBannerItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_banner, 1);
        sViewsWithIds.put(R.id.iv_play, 2);
    }

    public ItemUserBannerBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ItemUserBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (iv_banner) goes first and slot 2 (iv_play) second. Both are ImageViews, so a
        // swapped order would still cast and show the wrong view.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2]);
        invalidateAll();
    }
}
