/*
 * Error handler that takes a Throwable and returns without acting on it.
 */
package app.chat.anchor.reward;

public class ErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public ErrorConsumer(AnchorMessageFragment fragment) { }
    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
