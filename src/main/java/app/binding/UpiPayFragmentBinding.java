/*
 * Finds the payment screen's app list and its four spare views by id, then passes them to the base
 * constructor in the order the base declares. The layout has no variables, so there is no setter
 * or bind override here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

/** Built by the mapper over layout/upi_pay_fragment: finds its views. */
public class UpiPayFragmentBinding extends UpiPayFragmentBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's slot number is the array index read by a cast in the private constructor, so
        // the two must change together.
        sViewsWithIds.put(R.id.app_recycler_view, 1);
        sViewsWithIds.put(R.id.spare_divider, 2);
        sViewsWithIds.put(R.id.spare_layout, 3);
        sViewsWithIds.put(R.id.spare_icon, 4);
        sViewsWithIds.put(R.id.spare_description, 5);
    }

    public UpiPayFragmentBinding(View view, DataBindingComponent bindingComponent) {
        // 6 is the highest slot (5) plus one, so bindings[5] is in range.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private UpiPayFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is list, description, divider, icon, layout, so the slots are read as 1,
        // 5, 2, 4, 3. For example, bindings[5] (spare_description) goes to the second view
        // parameter.
        super(bindingComponent, root, (RecyclerView) bindings[1], (TextView) bindings[5], (View) bindings[2],
                (ImageView) bindings[4], (LinearLayout) bindings[3]);
        invalidateAll();
    }
}
