package mh;

import android.view.ViewGroup;

/** Makes the rows of a list for the items it accepts. */
public interface ItemFactory {
    ItemHolder createViewHolder(ViewGroup parent);

    boolean accepts(Object item);
}
