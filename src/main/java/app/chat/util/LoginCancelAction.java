package app.chat.util;

/**
 * "No" on the dialog that asks before another account replaces the signed-in one: the dialog
 * closes (DialogCancelListener dismisses it) and the signed-in account stays; nothing else runs.
 */
public final class LoginCancelAction implements Runnable {

    public static final LoginCancelAction instance = new LoginCancelAction();

    private LoginCancelAction() {
    }

    @Override
    public void run() {
    }
}
