package app.main.core.ui.dialog.recycler.multitype;

/**
 * Gives one registered item class several binders; the selector picks one per item.
 */
public class ItemLinker<T> {

    public final TypedItemAdapter adapter;
    public final Class<T> itemClass;
    public ItemBinder[] binders;

    public ItemLinker(TypedItemAdapter adapter, Class<T> itemClass) {
        this.adapter = adapter;
        this.itemClass = itemClass;
    }

    /** Binds the linker's binders to its class; the binders must be set first. */
    public void withTypeSelector(TypeSelector<T> selector) {
        adapter.link(itemClass, binders, selector);
    }
}
