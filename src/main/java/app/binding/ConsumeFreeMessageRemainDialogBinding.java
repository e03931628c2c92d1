package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/**
 * Binds consume_free_message_remain_dialog: the bar of free messages left in a chat: the remaining text
 * and the upgrade, no-paid and close buttons.
 */
public class ConsumeFreeMessageRemainDialogBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.remain_text, 1);
        sViewsWithIds.put(R.id.upgrade_button, 2);
        sViewsWithIds.put(R.id.no_paid_button, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }

    public final TextView remainText;
    public final TextView upgradeButton;
    public final TextView noPaidButton;
    public final TextView closeButton;

    public ConsumeFreeMessageRemainDialogBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ConsumeFreeMessageRemainDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.remainText = (TextView) bindings[1];
        this.upgradeButton = (TextView) bindings[2];
        this.noPaidButton = (TextView) bindings[3];
        this.closeButton = (TextView) bindings[4];
        invalidateAll();
    }
}
