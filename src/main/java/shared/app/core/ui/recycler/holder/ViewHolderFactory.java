package shared.app.core.ui.recycler.holder;

import android.view.ViewGroup;

import app.base.adapter.BaseViewHolder;

/** Makes the rows of a list for the items (at their positions) it accepts. */
public interface ViewHolderFactory {
    boolean accepts(int position, Object data);

    BaseViewHolder createViewHolder(ViewGroup parent);
}
