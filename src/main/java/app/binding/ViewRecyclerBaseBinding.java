/*
 * Holds the recycler view of the list layout; a subclass finds it and passes it in, and the final
 * field never changes afterward.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The views of layout/view_recycler that the code reads. */
public abstract class ViewRecyclerBaseBinding extends LayoutBinding {
    public final RecyclerView recyclerView;

    protected ViewRecyclerBaseBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.recyclerView = recyclerView;
    }
}
