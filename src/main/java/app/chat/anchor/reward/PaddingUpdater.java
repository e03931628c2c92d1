/*
 * Resets the fragment for a closed keyboard. It clears the keyboard flag, pads the content by the
 * status bar height and the spacer by the keyboard height, then restores the SMS input if the
 * fragment flags it.
 */
package app.chat.anchor.reward;

public class PaddingUpdater implements Runnable {
    public final AnchorMessageFragment fragment;

    public PaddingUpdater(AnchorMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 加个标志位控制下
        fragment.keyboardVisible = false;
        fragment.binding.contentLayout.setPadding(0, fragment.statusBarHeight, 0, 0);
        fragment.binding.keyboardSpace.setPadding(0, fragment.getKeyboardHeight(), 0, 0);
        if (fragment.smsVisible) {
            fragment.binding.inputView.setSmsVisible(true);
        }
    }
}
