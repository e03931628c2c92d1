/*
 * Re-enables the anchor view, which was disabled while the delete popup was showing, once the
 * popup is dismissed.
 */
package videohistory;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {

    public final View anchor;

    public DismissListener(View anchor) {
        this.anchor = anchor;
    }

    @Override
    public final void onDismiss() {
        this.anchor.setEnabled(true);
    }

}
