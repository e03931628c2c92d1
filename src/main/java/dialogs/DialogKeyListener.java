package dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * A dialog's key handling; kind 1 keeps the back key from closing it.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;

    public DialogKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return kind == 1 && keyCode == KeyEvent.KEYCODE_BACK;
    }
}
