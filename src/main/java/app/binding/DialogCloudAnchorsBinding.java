/*
 * Finds the container, title, close icon and recycler view of a dialog_cloud_anchors view by id
 * and keeps each as a typed final field. The binding itself pushes no data into them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

/**
 * Binds dialog_cloud_anchors: the cloud-anchors dialog: title, close icon and the list of anchors in its
 * container.
 */
public class DialogCloudAnchorsBinding extends LayoutBinding {
    /**
     * The id-to-slot table is static, so it is shared by every instance and filled once in the
     * static block before any constructor runs.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public final LinearLayout container;
    public final TextView title;
    public final ImageView ivClose;
    public final RecyclerView recyclerView;

    public DialogCloudAnchorsBinding(View view, DataBindingComponent bindingComponent) {
        // Five slots for four ids: slot 0 is never read, so the count is the highest slot, 4, plus
        // one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private DialogCloudAnchorsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.container = (LinearLayout) bindings[1];
        this.title = (TextView) bindings[2];
        this.ivClose = (ImageView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        invalidateAll();
    }
}
