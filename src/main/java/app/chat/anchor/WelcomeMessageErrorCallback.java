/*
 * Error consumer for the welcome message send; it ignores the error.
 */
package app.chat.anchor;

public final class WelcomeMessageErrorCallback implements io.reactivex.functions.Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {
    }
}
