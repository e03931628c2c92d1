/*
 * Finds the status bar, the user's avatar and location text, and the two row containers of the
 * nearby tab by id and exposes them as final fields; it fills none of them itself. The public
 * constructor collects the views with mapBindings, the private one casts each slot, and then
 * invalidateAll is called.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/**
 * Binds fragment_near_by: the nearby tab: the status bar, the user's avatar and location, and the two
 * rows of people.
 */
public class FragmentNearByBinding extends LayoutBinding {
    /**
     * Slot numbers pair with the casts in the private constructor; six slots cover 0 to 5, and
     * slot 0 is not read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_location, 3);
        sViewsWithIds.put(R.id.top_container, 4);
        sViewsWithIds.put(R.id.bottom_container, 5);
    }

    public final View statusBar;
    public final ImageView ivAvatar;
    public final TextView tvLocation;
    public final FrameLayout topContainer;
    public final FrameLayout bottomContainer;

    public FragmentNearByBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private FragmentNearByBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.statusBar = (View) bindings[1];
        this.ivAvatar = (ImageView) bindings[2];
        this.tvLocation = (TextView) bindings[3];
        this.topContainer = (FrameLayout) bindings[4];
        this.bottomContainer = (FrameLayout) bindings[5];
        invalidateAll();
    }
}
