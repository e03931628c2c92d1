package app.chat.base.ui.dialog.card;

import android.database.DataSetObservable;
import android.view.View;

/**
 * What the card stack (CardPanelLayout) shows: a count of cards, the data of each, and the binding
 * of a card view to its data. A change of the data is told through {@link #observable}.
 */
public abstract class BaseCardAdapter {

    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getItemCount();

    public abstract Object getItem(int position);

    public abstract void bindView(View view, int position);
}
