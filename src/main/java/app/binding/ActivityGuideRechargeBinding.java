/*
 * Wires the recharge guide's two buttons into GuideRechargeBinding, found by id and passed up in
 * slot order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds activity_guide_recharge to GuideRechargeBinding. */
public class ActivityGuideRechargeBinding extends GuideRechargeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 hold TextViews of the same type, so a swap here would still compile but
        // hand each button's role to the other.
        sViewsWithIds.put(R.id.btn_recharge, 1);
        sViewsWithIds.put(R.id.btn_watch_more, 2);
    }

    public ActivityGuideRechargeBinding(View view, DataBindingComponent bindingComponent) {
        // The length 3 must exceed the highest slot, 2; a shorter array has no room for the second
        // button.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ActivityGuideRechargeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        invalidateAll();
    }
}
