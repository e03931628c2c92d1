package filter;

/** The camera page's filter choices: the page hears which one the user picked. */
public final class FilterPanel {

    private FilterPanel() {
    }

    public interface Listener {
        void onFilterSelected(int position);
    }
}
