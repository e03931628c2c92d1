package app.messages.conversation;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Re-enables the anchor view when the popup closes. The fragment argument is not kept.
 */
public class DismissEnabler implements PopupWindow.OnDismissListener {

    public final View anchorView;

    public DismissEnabler(final ConversationListFragment fragment, final View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public void onDismiss() {
        anchorView.setEnabled(true);
    }

}
