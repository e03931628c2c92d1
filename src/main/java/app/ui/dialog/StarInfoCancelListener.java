/*
 * Click handler that closes the given StarInfoDialog through its dismissDialog.
 */
package app.ui.dialog;

import android.view.View;

public class StarInfoCancelListener implements View.OnClickListener {

    public final StarInfoDialog dialog;

    public StarInfoCancelListener(StarInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
