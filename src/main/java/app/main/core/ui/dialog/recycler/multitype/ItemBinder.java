package app.main.core.ui.dialog.recycler.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes and fills the rows of one item class (or of one row kind of it) in a {@link TypedItemAdapter}.
 */
public abstract class ItemBinder<T, VH extends RecyclerView.ViewHolder> {

    TypedItemAdapter adapter;

    /** The adapter this binder was registered with. */
    public final TypedItemAdapter getAdapter() {
        return adapter;
    }

    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void bind(VH holder, T item);
}
