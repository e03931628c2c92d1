package com.lorvavan.chat.module.show.view;

/**
 * Tells the FruitMachine when one of its rollers has stopped, where a FruitRoller.RollerListener is
 * expected.
 */
public final class RollerCallbackAdapter implements FruitRoller.RollerListener {
    public final FruitMachine machine;

    public RollerCallbackAdapter(FruitMachine callback) {
        machine = callback;
    }

    @Override
    public void onStop() {
        machine.onRollerStop();
    }
}
