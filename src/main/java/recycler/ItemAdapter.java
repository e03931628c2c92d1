package recycler;

import java.util.List;

import app.base.adapter.BaseRecyclerAdapter;

/** A plain list adapter whose whole list is replaced at once (the "me" menu, the video history). */
public abstract class ItemAdapter extends BaseRecyclerAdapter<Object> {

    public void setItems(List newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }
}
