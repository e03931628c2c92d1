/*
 * Shared stateless error consumer that discards every throwable; the private constructor leaves
 * INSTANCE as the only instance.
 */
package app.home.dialog;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer implements Consumer<Throwable> {
  public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer();
  private ErrorIgnoreConsumer() {
  }

  @Override
  public final void accept(Throwable throwable) {

  }
}
