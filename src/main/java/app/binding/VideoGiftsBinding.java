/*
 * Finds the five gift panel views by id in one pass over the layout and keeps each in a public
 * final field. Each array slot is cast to its widget type.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.parau.videochat.R;

/** Built by the mapper over layout/video_gifts: the call's gift panel. */
public class VideoGiftsBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_touch, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.gifts_pager, 3);
        sViewsWithIds.put(R.id.tv_coins, 4);
        sViewsWithIds.put(R.id.tv_recharge, 5);
    }

    public final View vTouch;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final TextView tvCoins;
    public final TextView tvRecharge;

    public VideoGiftsBinding(View view, DataBindingComponent bindingComponent) {
        // The count of six is one more than the highest number in the table, so slots 1 to 5 all
        // exist.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private VideoGiftsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        vTouch = (View) bindings[1];
        tabLayout = (TabLayout) bindings[2];
        // The pager is the view whose id is gifts_pager, not view_pager.
        viewPager = (ViewPager) bindings[3];
        tvCoins = (TextView) bindings[4];
        tvRecharge = (TextView) bindings[5];
        invalidateAll();
    }
}
