/*
 * Looks up the user item's six views by ID and stores each in a final field of its own; the
 * constructor chain maps the views, assigns them, then invalidates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/view_user_item: the caller's name, blurred background, country with its flag, and the reveal view. */
public class ViewUserItemBinding extends LayoutBinding {
    /**
     * Maps each view ID to its slot in the array mapBindings returns; slots run 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_blur_bg, 2);
        sViewsWithIds.put(R.id.ll_country, 3);
        sViewsWithIds.put(R.id.tv_country, 4);
        sViewsWithIds.put(R.id.iv_flag, 5);
        sViewsWithIds.put(R.id.reveal_view, 6);
    }

    public final TextView tvName;
    public final ImageView ivBlurBg;
    public final LinearLayout llCountry;
    public final TextView tvCountry;
    public final ImageView ivFlag;
    public final View revealView;

    public ViewUserItemBinding(View view, DataBindingComponent bindingComponent) {
        // Seven slots, one past index 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private ViewUserItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.tvName = (TextView) bindings[1];
        this.ivBlurBg = (ImageView) bindings[2];
        this.llCountry = (LinearLayout) bindings[3];
        this.tvCountry = (TextView) bindings[4];
        this.ivFlag = (ImageView) bindings[5];
        // reveal_view is kept as a plain View, so any view type the layout uses there passes the
        // cast.
        this.revealView = (View) bindings[6];
        // Comes after the six assignments, so anything it triggers finds the fields already set.
        invalidateAll();
    }
}
