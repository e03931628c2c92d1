/*
 * Finds the prop item views by id and turns the owned and locked flags into the visibility of the
 * current marker and the lock mark. Each setter stores its flag and passes its own bit to
 * invalidate; bind then updates only the views whose bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/video_prop_item: finds its views and binds its variables. */
public class VideoPropItemBinding extends VideoPropItemBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.prop_image, 1);
        sViewsWithIds.put(R.id.gems_view, 2);
        sViewsWithIds.put(R.id.price_text, 3);
        sViewsWithIds.put(R.id.current_marker, 4);
        sViewsWithIds.put(R.id.locked_mark, 5);
    }

    public VideoPropItemBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private VideoPropItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: marker from slot 4, gems 2, lock 5,
        // price 3, image 1.
        super(bindingComponent, root, (View) bindings[4], (ImageView) bindings[2], (ImageView) bindings[5],
                (TextView) bindings[3], (ImageView) bindings[1]);
        invalidateAll();
    }

    @Override
    public void setOwned(boolean owned) {
        mOwned = owned;
        invalidate(0x1L);
    }

    @Override
    public void setLocked(boolean locked) {
        mLocked = locked;
        invalidate(0x2L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        // Example: flags 0x3 update both marks. With owned true the marker is shown; with locked
        // false the lock is hidden with GONE, so it takes no layout space.
        if ((dirtyFlags & 0x1L) != 0) {
            currentMarker.setVisibility(mOwned ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            lockedMark.setVisibility(mLocked ? View.VISIBLE : View.GONE);
        }
    }
}
