package app.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that is one custom view; the holder keeps it typed and is told which item to show.
 */
public class BaseViewHolder<V extends View> extends RecyclerView.ViewHolder {
    public final V view;

    public BaseViewHolder(V view) {
        super(view);
        this.view = view;
    }

    /** Shows the item at the position; a row overrides it. */
    public void bind(int position, Object item) {
    }
}
