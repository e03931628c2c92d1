/*
 * Looks up the six views of an invoke item and hands them to InvokeItemLayoutBaseBinding. The id
 * table numbers them 1 to 6, and the array is mapped with seven slots. The private constructor
 * reorders them to match the parent's parameters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/invoke_item_layout: finds its views. */
public class InvokeItemLayoutBinding extends InvokeItemLayoutBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.hint_view, 2);
        sViewsWithIds.put(R.id.badge_view, 3);
        sViewsWithIds.put(R.id.reward_icon, 4);
        sViewsWithIds.put(R.id.reward_text, 5);
        sViewsWithIds.put(R.id.check_box, 6);
    }

    public InvokeItemLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private InvokeItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the badge in slot 3 goes first and the check box in slot 6 second, because
        // the parent lists them that way.
        super(bindingComponent, root, (TextView) bindings[3], (CheckBox) bindings[6], (TextView) bindings[2],
                (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[5]);
        invalidateAll();
    }
}
