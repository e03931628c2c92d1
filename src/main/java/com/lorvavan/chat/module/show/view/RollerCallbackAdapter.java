package com.lorvavan.chat.module.show.view;

/**
 * Passes a FruitMachine.RollCallback where a FruitRoller.RollerListener is expected.
 */
public final class RollerCallbackAdapter implements FruitRoller.RollerListener {
    public final FruitMachine.RollCallback machine;

    public RollerCallbackAdapter(FruitMachine.RollCallback callback) {
        machine = callback;
    }
}
