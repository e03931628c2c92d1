package app.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list adapter over the items it holds; each list makes and fills its own rows.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<T> items = new ArrayList<>();
    /** The same list as {@link #items}; part of the code reads it under this name. */
    public final ArrayList<T> data = items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Shows the given rows in place of the held ones. */
    public void setItems(List<? extends T> rows) {
        items.clear();
        items.addAll(rows);
        notifyDataSetChanged();
    }
}
