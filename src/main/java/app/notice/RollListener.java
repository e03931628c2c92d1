package app.notice;

import com.lorvavan.chat.module.show.view.FruitMachine;
import com.lorvavan.chat.module.show.view.FruitSlot;

/**
 * Makes the shimmer run for 2.5 s at the start of each roll, and hands the anchors the machine
 * picks to the windows, which play them once the rollers stop.
 */
public class RollListener implements FruitMachine.FruitMachineListener {

    public final ShowFragment showFragment;

    public RollListener(ShowFragment showFragment) {
        this.showFragment = showFragment;
    }

    @Override
    public void onRollStart() {
        showFragment.binding.shimmerLayout.startShimmerAnimation();
        showFragment.binding.shimmerLayout.postDelayed(() -> showFragment.binding.shimmerLayout.stopShimmerAnimation(), 2500);
    }

    /** The windows play the anchors the rollers stopped on. */
    @Override
    public void onRollStop() {
        showFragment.binding.windowsView.stopAndPlay();
    }

    @Override
    public void onPickAllFinish(FruitSlot[] fruits) {
        showFragment.binding.windowsView.updateAll(fruits);
    }

    @Override
    public void onPickOneFinish(FruitSlot[] fruits, int position) {
        showFragment.binding.windowsView.updateOne(fruits, position);
    }
}
