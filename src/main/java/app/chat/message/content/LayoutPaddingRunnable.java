package app.chat.message.content;

import app.databinding2.ChatFragmentBinding;

public class LayoutPaddingRunnable implements Runnable {
    public final MessageContentFragment fragment;

    public LayoutPaddingRunnable(MessageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Each caller clears footerShown as it posts this; a panel opened since then keeps its room.
        if (fragment.inputController != null && fragment.inputController.footerShown) {
            return;
        }
        fragment.binding.contentContainer.setPadding(0, fragment.statusBarHeight, 0, 0);
        fragment.binding.footerContainer.setPadding(0, fragment.getKeyboardHeight() + fragment.keyboardOffset, 0, 0);

        fragment.binding.giftsView.toggleRechargeFragment(null,
                false, null);
    }
}
