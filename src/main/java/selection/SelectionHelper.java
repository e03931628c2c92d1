package selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

/** The selected rows of a list, by adapter position, and the adapter that redraws them. */
public final class SelectionHelper {

    public final SelectMode mode;
    public final Set<Integer> selectedPositions = new LinkedHashSet<>();
    public final RecyclerView.Adapter<?> adapter;

    public SelectionHelper(RecyclerView.Adapter<?> adapter, SelectMode mode) {
        this.adapter = adapter;
        this.mode = mode;
    }
}
