/*
 * Map step for ChargeEvent streams that passes each event to ChargeHandler.handleCharge for its
 * side effect and returns the same event unchanged.
 */
package app.home.dialog;

import chat.events.ChargeEvent;

import io.reactivex.functions.Function;

public final class PassThroughFunction implements Function<ChargeEvent, ChargeEvent> {
  public static final PassThroughFunction INSTANCE = new PassThroughFunction();
  private PassThroughFunction() {
  }

  @Override
  public final ChargeEvent apply(ChargeEvent chargeEvent) throws Exception {
    ChargeHandler.handleCharge(chargeEvent);
    return chargeEvent;
  }
}
