/*
 * Wires the VIP subscription screen's pager, indicator row, SKU list, action button, close button
 * and animation into NewVipSubBinding. The views are looked up by id into an array, cast in slot
 * order, and passed to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.ui.widgets.AppearLottieAnimationView;

import com.parau.videochat.R;

/** Binds activity_new_vip_sub to NewVipSubBinding. */
public class ActivityNewVipSubBinding extends NewVipSubBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vip_pager, 1);
        sViewsWithIds.put(R.id.indicator_layout, 2);
        sViewsWithIds.put(R.id.sku_list, 3);
        sViewsWithIds.put(R.id.action_button, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        // Six ids fill slots 1 to 6; a new view needs a new slot, a larger array length below, and
        // a matching constructor parameter.
        sViewsWithIds.put(R.id.lottie_view, 6);
    }

    public ActivityNewVipSubBinding(View view, DataBindingComponent bindingComponent) {
        // Length 7 is the highest slot, 6, plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private ActivityNewVipSubBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order must match NewVipSubBinding's constructor. A wrong cast fails with
        // ClassCastException while the screen is being built.
        super(bindingComponent, view,
                (ViewPager) bindings[1],
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[5],
                (AppearLottieAnimationView) bindings[6]);
        invalidateAll();
    }
}
