package app.chat.anchor.reward;

/**
 * Swallows every error, so a failure leaves the UI unchanged.
 */
public class ErrorConsumer implements i.b.f0.f_2<Throwable> {
    public ErrorConsumer(AnchorMessageFragment fragment) { }
    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
