package app.match.card;

import android.content.DialogInterface;

import com.lorvavan.chat.ui.widgets.CircleCountDownView;

/**
 * Holds the fragment and a dismiss listener for countdown events; this class overrides no
 * callback.
 */
public class LikeDialogCountDownListener implements CircleCountDownView.CountDownListener {
    public final MatchDiscoverFragment fragment;
    public final DialogInterface.OnDismissListener dismissListener;

    public LikeDialogCountDownListener(MatchDiscoverFragment matchDiscoverFragment, DialogInterface.OnDismissListener onDismissListener) {
        this.fragment = matchDiscoverFragment;
        this.dismissListener = onDismissListener;
    }
}
