/*
 * Scroll listener that initViews attaches to the detail scroll view outside lite mode; it holds
 * the owning fragment.
 */
package app.mine.fragment;

import com.lorvavan.chat.ui.widgets.ObservableScrollView;

public class ScrollListener implements ObservableScrollView.OnScrollChangedListener {

    private final UserDetailFragment fragment;

    public ScrollListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

}
