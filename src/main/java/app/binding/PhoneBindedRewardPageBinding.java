/*
 * Finds the bound-phone reward page's message and coin texts by id and hands them to the base
 * binding. The table puts reward_msg in slot 1 and reward_coins in slot 2, out of three slots.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/phone_binded_reward_page: finds its views. */
public class PhoneBindedRewardPageBinding extends PhoneBindedRewardPageBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reward_msg, 1);
        sViewsWithIds.put(R.id.reward_coins, 2);
    }

    public PhoneBindedRewardPageBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private PhoneBindedRewardPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the base constructor takes the coins view before the
        // message view.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        invalidateAll();
    }
}
