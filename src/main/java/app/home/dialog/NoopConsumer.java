/*
 * Shared stateless consumer that accepts each ChargeEvent and does nothing; INSTANCE is its only
 * instance.
 */
package app.home.dialog;

import chat.events.ChargeEvent;

import io.reactivex.functions.Consumer;

public final class NoopConsumer implements Consumer<ChargeEvent> {
  public static final NoopConsumer INSTANCE = new NoopConsumer();
  private NoopConsumer() {
  }

  @Override
  public final void accept(ChargeEvent chargeEvent) {

  }
}
