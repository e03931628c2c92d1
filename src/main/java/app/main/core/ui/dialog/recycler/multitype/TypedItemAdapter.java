/*
 * Keeps one flat list of every linked binder, a map from item class to its binders, and an
 * optional selector per class. register and link fill these; getItemViewType finds a row's class,
 * lets its selector pick a binder and returns that binder's index; onCreateViewHolder and
 * onBindViewHolder use the index to reach the same binder. An item whose class has no binders
 * throws.
 */
package app.main.core.ui.dialog.recycler.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list adapter whose rows come from binders registered per item class. The view type of a row
 * is the index of its binder among all registered binders.
 */
public class TypedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List items;
    /** Where changes of {@link #items} are announced. */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> notifier = this;

    private final List<ItemBinder> binders = new ArrayList<>();
    private final Map<Class<?>, ItemBinder[]> bindersByClass = new LinkedHashMap<>();
    private final Map<Class<?>, TypeSelector> selectors = new LinkedHashMap<>();

    public TypedItemAdapter() {
        this(new ArrayList());
    }

    public TypedItemAdapter(List items) {
        this.items = items;
    }

    /** Replaces the list; the caller announces the change. */
    public void setItems(List items) {
        this.items = items;
    }

    /** Registers a class whose binders the returned {@link ItemLinker} gives. */
    public <T> ItemLinker<T> register(Class<T> itemClass) {
        // An empty array stands until ItemLinker.withTypeSelector links the real binders; a class
        // left at this point throws in getItemViewType.
        bindersByClass.put(itemClass, new ItemBinder[0]);
        return new ItemLinker<>(this, itemClass);
    }

    public void register(Class<?> itemClass, ItemBinder binder) {
        link(itemClass, new ItemBinder[]{binder}, null);
    }

    void link(Class<?> itemClass, ItemBinder[] classBinders, TypeSelector selector) {
        for (ItemBinder binder : classBinders) {
            binder.adapter = this;
            // Binders are only appended, so linking a class again leaves its earlier binders in
            // the flat list and existing indexes stay valid.
            binders.add(binder);
        }
        bindersByClass.put(itemClass, classBinders);
        if (selector != null) {
            selectors.put(itemClass, selector);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        Object item = items.get(position);
        Class<?> itemClass = item.getClass();
        ItemBinder[] classBinders = bindersByClass.get(itemClass);
        if (classBinders == null) {
            // No exact match: the first registered class the item is an instance of is used, in
            // registration order since the map is a LinkedHashMap; a PictureMessage with only
            // ImageMessage registered gets ImageMessage's binders.
            for (Map.Entry<Class<?>, ItemBinder[]> entry : bindersByClass.entrySet()) {
                if (entry.getKey().isAssignableFrom(itemClass)) {
                    // The registered class replaces the item's own so the selector lookup below
                    // uses the key it was stored under.
                    itemClass = entry.getKey();
                    classBinders = entry.getValue();
                    break;
                }
            }
        }
        if (classBinders == null || classBinders.length == 0) {
            throw new IllegalStateException("No binder registered for " + item.getClass().getName());
        }
        ItemBinder binder = classBinders[0];
        TypeSelector selector = selectors.get(itemClass);
        if (selector != null) {
            Class<?> chosen = selector.select(item);
            for (ItemBinder candidate : classBinders) {
                // Compared by exact class, so a selector returning a superclass of a binder
                // matches nothing and the first binder stays.
                if (candidate.getClass() == chosen) {
                    binder = candidate;
                }
            }
        }
        return binders.indexOf(binder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binder comes from the holder's view type, the one that created it, rather than being
        // chosen again.
        binders.get(holder.getItemViewType()).bind(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
