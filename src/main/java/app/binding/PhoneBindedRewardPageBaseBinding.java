/*
 * Holds the coin-count and message texts of the bound-phone reward page. The constructor takes the
 * coins view before the message view, and subclass calls must keep that order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

/** The views of layout/phone_binded_reward_page that the code reads. */
public abstract class PhoneBindedRewardPageBaseBinding extends LayoutBinding {
    public final TextView rewardCoins;
    public final TextView rewardMsg;

    protected PhoneBindedRewardPageBaseBinding(Object bindingComponent, View root, TextView rewardCoins,
            TextView rewardMsg) {
        super(bindingComponent, root);
        this.rewardCoins = rewardCoins;
        this.rewardMsg = rewardMsg;
    }
}
