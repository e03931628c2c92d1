/*
 * Binds the phone-bind success layout: one mapper pass finds the close button and the included
 * reward page, and the page's binding then follows this one. Invalidating, the pending check and
 * each bind pass all pass through to the included page when it is present, so callers only drive
 * this outer binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/layout_phone_bind_success: finds its views and the included reward page. */
public class LayoutPhoneBindSuccessBinding extends PhoneBindSuccessBaseBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits in slot 0, the root, and its binding lands in slot 1, with the close
        // button in slot 2, matching the array size of 3 used below.
        sIncludes.setIncludes(0, new String[] {"phone_binded_reward_page"}, new int[] {1},
                new int[] {R.layout.phone_binded_reward_page});
        sViewsWithIds.put(R.id.btn_close, 2);
    }

    public LayoutPhoneBindSuccessBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LayoutPhoneBindSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PhoneBindedRewardPageBinding) bindings[1], (TextView) bindings[2]);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (rewardPage != null) {
            rewardPage.invalidateAll();
        }
        super.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return super.hasPendingBindings() || (rewardPage != null && rewardPage.hasPendingBindings());
    }

    @Override
    protected void bind(long dirtyFlags) {
        if (rewardPage != null) {
            executeBindingsOn(rewardPage);
        }
    }
}
