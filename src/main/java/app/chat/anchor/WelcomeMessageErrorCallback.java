package app.chat.anchor;

/**
 * Failure of the welcome message send. It is ignored.
 */
public final class WelcomeMessageErrorCallback implements si.f_2<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {
    }
}
