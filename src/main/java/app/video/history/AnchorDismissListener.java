package app.video.history;

import android.view.View;
import android.widget.PopupWindow;

// Re-enables the anchor view once the delete popup is dismissed
public class AnchorDismissListener implements PopupWindow.OnDismissListener {
    public final View anchor;

    public AnchorDismissListener(VideoHistoryFragment videoHistoryFragment, View receiver) {
        this.anchor = receiver;
    }

    @Override
    public void onDismiss() {
        // Undoes setEnabled(false) from onItemLongClick, however the popup is closed.
        anchor.setEnabled(true);
    }
}
