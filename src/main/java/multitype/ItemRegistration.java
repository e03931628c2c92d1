package multitype;

import app.main.core.ui.dialog.recycler.multitype.ItemLinker;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;
import app.main.core.ui.dialog.recycler.multitype.TypedItemAdapter;

/**
 * {@link ItemLinker} under the name {@link MultiTypeAdapter#register(Class)} gives it, with
 * setLinker for withTypeSelector.
 */
public class ItemRegistration<T> extends ItemLinker<T> {

    public ItemRegistration(TypedItemAdapter adapter, Class<T> itemClass) {
        super(adapter, itemClass);
    }

    public void setLinker(TypeSelector<T> selector) {
        withTypeSelector(selector);
    }
}
