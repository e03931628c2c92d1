package selection;

import java.util.List;

import multitype.MultiTypeAdapter;

/**
 * A multi-type list whose rows can be selected (the recharge panel's coin packages): the rows read
 * their state from selection, and the first selectCount rows start selected.
 */
public class SelectionAdapter extends MultiTypeAdapter {

    public final SelectionHelper selection;

    public SelectionAdapter(List items, int selectCount, SelectMode mode) {
        super(items);
        selection = new SelectionHelper(this, mode);
        for (int i = 0; i < selectCount && i < items.size(); i++) {
            selection.selectedPositions.add(i);
        }
    }
}
