package app.main.core.ui.dialog.recycler.multitype;

/**
 * Picks, for one item, which of its class's binders draws it.
 */
public interface TypeSelector<T> {
    Class<? extends ItemBinder<T, ?>> select(T item);
}
