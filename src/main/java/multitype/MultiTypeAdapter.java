package multitype;

import java.util.List;

import app.main.core.ui.dialog.recycler.multitype.TypedItemAdapter;

/**
 * The list adapter with binders registered per item class, under the name most of the app's lists
 * give it; the work is {@link TypedItemAdapter}'s.
 */
public class MultiTypeAdapter extends TypedItemAdapter {

    public MultiTypeAdapter() {
        super();
    }

    public MultiTypeAdapter(List items) {
        super(items);
    }

    @Override
    public <T> ItemRegistration<T> register(Class<T> itemClass) {
        super.register(itemClass);
        return new ItemRegistration<>(this, itemClass);
    }
}
