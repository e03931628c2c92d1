/*
 * Finds the gift panel's eight views by id through mapBindings and passes them to
 * LayoutMessageGiftBaseBinding in its alphabetical parameter order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.parau.videochat.R;

/** Built by the mapper over layout/layout_message_gift: finds its views. */
public class LayoutMessageGiftBinding extends LayoutMessageGiftBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gift_panel, 1);
        sViewsWithIds.put(R.id.guide_text, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        // The fmt_container view in slot 6 becomes rechargeContainer.
        sViewsWithIds.put(R.id.fmt_container, 6);
        sViewsWithIds.put(R.id.gem_counts_text, 7);
        // btn_recharge in slot 8 is cast to TextView and becomes rechargeButton.
        sViewsWithIds.put(R.id.btn_recharge, 8);
    }

    public LayoutMessageGiftBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private LayoutMessageGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 3, 7, 1, 2, 8, 6, 4, 5 to match the base's parameters. Of the nine
        // slots, slot 0 is not read.
        super(bindingComponent, root, (ImageView) bindings[3], (TextView) bindings[7], (LinearLayout) bindings[1],
                (TextView) bindings[2], (TextView) bindings[8], (FrameLayout) bindings[6], (TabLayout) bindings[4],
                (ViewPager) bindings[5]);
        invalidateAll();
    }
}
