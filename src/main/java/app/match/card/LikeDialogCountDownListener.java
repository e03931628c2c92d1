package app.match.card;

import android.content.DialogInterface;

import com.lorvavan.chat.ui.widgets.CircleCountDownView;

/**
 * Holds the fragment and a dismiss listener for the like dialog's countdown; the countdown view
 * acts on them when it ends (see CircleCountDownView.notifyCountDownListener).
 */
public class LikeDialogCountDownListener implements CircleCountDownView.CountDownListener {
    public final MatchDiscoverFragment fragment;
    public final DialogInterface.OnDismissListener dismissListener;

    public LikeDialogCountDownListener(MatchDiscoverFragment matchDiscoverFragment, DialogInterface.OnDismissListener onDismissListener) {
        this.fragment = matchDiscoverFragment;
        this.dismissListener = onDismissListener;
    }
}
