package adapter;

import android.view.ViewGroup;

/** Makes the rows of a list for the items it matches. */
public interface HolderFactory {
    boolean matches(Object item);

    BaseHolder createHolder(ViewGroup parent);
}
