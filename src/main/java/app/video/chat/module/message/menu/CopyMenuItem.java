/*
 * Copies fixed text, given at construction, through ImageLoader.copyToClipboard with the label
 * "message"; the picked row itself is not used.
 */
package app.video.chat.module.message.menu;

import androidx.fragment.app.FragmentActivity;

import app.main.core.module.chat.history.binder.message.CallEvent;
import app.notify.ImageLoader;

/** Copies the row's text to the clipboard. */
public class CopyMenuItem extends ChatData {

    public final String text;

    public CopyMenuItem(String title, String text) {
        super(title);
        this.text = text;
    }

    @Override
    public void onPick(FragmentActivity activity, CallEvent item) {
        ImageLoader.copyToClipboard(activity, "message", text);
    }
}
