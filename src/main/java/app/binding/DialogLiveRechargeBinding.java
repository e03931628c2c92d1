/*
 * Finds the close icon, price text, view flipper and recycler view of a dialog_live_recharge view.
 * It hands them to the LiveRechargeDialogBinding constructor as its view arguments.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

/** Binds dialog_live_recharge to LiveRechargeDialogBinding. */
public class DialogLiveRechargeBinding extends LiveRechargeDialogBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.view_flipper, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public DialogLiveRechargeBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private DialogLiveRechargeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows slot order 1 to 4 and must match the superclass parameter order.
        // Changing the slots in sViewsWithIds without reordering here would cast a view to the
        // wrong type.
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (ViewFlipper) bindings[3],
                (RecyclerView) bindings[4]);
        invalidateAll();
    }
}
