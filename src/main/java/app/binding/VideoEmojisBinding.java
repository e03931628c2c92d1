/*
 * Finds the four emoji panel views by id and hands them to the base class, which keeps them as
 * fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.parau.videochat.R;

/** Built by the mapper over layout/video_emojis: finds its views. */
public class VideoEmojisBinding extends VideoEmojisBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_touch, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.tab_divider, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public VideoEmojisBinding(View view, DataBindingComponent bindingComponent) {
        // Five slots are asked for so that the table numbers 1 to 4 all fit in the array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private VideoEmojisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order, not the id order: divider from slot 3,
        // tabs from 2, touch view from 1, pager from 4.
        super(bindingComponent, root, (View) bindings[3], (TabLayout) bindings[2], (View) bindings[1],
                (ViewPager) bindings[4]);
        invalidateAll();
    }
}
