/*
 * Looks up the system clipboard service once at construction and keeps it in a public field.
 */
package app.clipboard;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHolder {

    public ClipboardManager clipboard;

    public ClipboardHolder(Context context) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
