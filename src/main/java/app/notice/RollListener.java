package app.notice;

import com.lorvavan.chat.module.show.view.FruitMachine;

/**
 * Makes the shimmer run for 2.5 s at the start of each roll.
 */
public class RollListener implements FruitMachine.MachineListener {

    public final ShowFragment showFragment;

    public RollListener(ShowFragment showFragment) {
        this.showFragment = showFragment;
    }

    @Override
    public void onRollStart() {
        showFragment.binding.shimmerLayout.startShimmerAnimation();
        showFragment.binding.shimmerLayout.postDelayed(() -> showFragment.binding.shimmerLayout.stopShimmerAnimation(), 2500);
    }
}
