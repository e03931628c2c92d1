/*
 * Finds the about layout's icon, version text and list by id, casts each to its view type, hands
 * them to AboutUsView, then calls invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

/** Binds activity_about_us to AboutUsView. */
public class ActivityAboutUsBinding extends AboutUsView {
    /**
     * Maps each view id to the slot of the bindings array that the private constructor reads, so
     * an id's slot decides which argument its view becomes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_icon, 1);
        sViewsWithIds.put(R.id.version_text, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ActivityAboutUsBinding(View view, DataBindingComponent bindingComponent) {
        // The 4 is one more than the highest slot read, 3; slot 0 is not read here.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ActivityAboutUsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (RecyclerView) bindings[3]);
        invalidateAll();
    }
}
