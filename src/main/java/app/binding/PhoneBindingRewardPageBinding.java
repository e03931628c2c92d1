/*
 * Finds the phone-binding reward page's message, coin text and arrow icon by id. It keeps them in
 * its own final fields instead of passing them to a base class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/phone_binding_reward_page: the rewards for binding a phone and the arrow. */
public class PhoneBindingRewardPageBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reward_msg, 1);
        sViewsWithIds.put(R.id.reward_coins, 2);
        sViewsWithIds.put(R.id.arrow_icon, 3);
    }

    public final TextView rewardMsg;
    public final TextView rewardCoins;
    public final ImageView arrowIcon;

    public PhoneBindingRewardPageBinding(View view, DataBindingComponent bindingComponent) {
        // Four slots are requested for three ids: slots 1 to 3 are read and slot 0 is not.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private PhoneBindingRewardPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // Each cast index must match the number that the table above gives the same id.
        this.rewardMsg = (TextView) bindings[1];
        this.rewardCoins = (TextView) bindings[2];
        this.arrowIcon = (ImageView) bindings[3];
        invalidateAll();
    }
}
