/*
 * Ties the card adapter's swipe actions to one discover fragment, held in a final field.
 */
package app.match.card;

class MatchCardListener implements SwipeCardAdapter.SwipeActions {

    final MatchDiscoverFragment fragment;

    public MatchCardListener (MatchDiscoverFragment fragment) {
        this.fragment = fragment;
    }

}
