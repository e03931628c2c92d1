package app.match.card;

import com.lorvavan.chat.module.match.MatchFilterView;

/**
 * Connects the match filter view back to this fragment.
 */
public class FilterListener implements MatchFilterView.FilterListener {
    public final MatchDiscoverFragment fragment;

    public FilterListener(MatchDiscoverFragment matchDiscoverFragment) {
        this.fragment = matchDiscoverFragment;
    }
}
