package app.module.mine.fragment;

import android.view.View;

/**
 * A dialog's cancel button: the dialog's layout calls onCancel with the button tapped.
 */
public interface DialogCancelListener {
    void onCancel(View v);
}
