/*
 * Looks up the ten views of the show screen and hands them to the FruitMachineBinding constructor,
 * which keeps them as final fields. The id table gives each view a slot from 1 to 10. The public
 * constructor maps the root into an array of that size, and the private one casts each slot to the
 * type its field needs, in the order the base constructor takes them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.show.view.FruitMachine;
import com.lorvavan.chat.module.show.view.WindowsView;
import com.lorvavan.chat.ui.widgets.ShimmerFrameLayout;

import com.parau.videochat.R;

/** Binds fragment_show to FruitMachineBinding. */
public class FragmentShowBinding extends FruitMachineBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.container_layout, 3);
        sViewsWithIds.put(R.id.fruit_machine, 4);
        sViewsWithIds.put(R.id.windows_view, 5);
        sViewsWithIds.put(R.id.pulse_view, 6);
        sViewsWithIds.put(R.id.start_button, 7);
        sViewsWithIds.put(R.id.report_button, 8);
        sViewsWithIds.put(R.id.wait_mode_button, 9);
        sViewsWithIds.put(R.id.shimmer_layout, 10);
    }

    public FragmentShowBinding(View view, DataBindingComponent bindingComponent) {
        // 11 is one past the highest slot, so slot 10 (shimmer_layout) still fits; adding an id
        // means raising this count.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private FragmentShowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (FrameLayout) bindings[1],
                (View) bindings[2],
                (FrameLayout) bindings[3],
                (FruitMachine) bindings[4],
                (WindowsView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (ShimmerFrameLayout) bindings[10]);
        // This runs only after the base constructor has stored every view, so a rebind it starts
        // finds them all set.
        invalidateAll();
    }
}
