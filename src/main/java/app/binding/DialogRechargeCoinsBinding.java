/*
 * Looks up six views of a dialog_recharge_coins view and keeps each as a final field: title and
 * description text, two recharge buttons, a cancel button and a close image. No data is bound to
 * them here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/**
 * Binds dialog_recharge_coins: not enough coins in a call or chat: title, description, and the recharge
 * and cancel (or close) buttons.
 */
public class DialogRechargeCoinsBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.btn_recharge, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.recharge_button, 5);
        sViewsWithIds.put(R.id.close_button, 6);
    }

    public final TextView tvTitle;
    public final TextView tvDesc;
    public final TextView btnRecharge;
    public final TextView btnCancel;
    public final TextView rechargeButton;
    public final ImageView closeButton;

    public DialogRechargeCoinsBinding(View view, DataBindingComponent bindingComponent) {
        // Seven slots: slot 0 is not read, and the six ids fill slots 1 to 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private DialogRechargeCoinsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.tvTitle = (TextView) bindings[1];
        this.tvDesc = (TextView) bindings[2];
        this.btnRecharge = (TextView) bindings[3];
        this.btnCancel = (TextView) bindings[4];
        this.rechargeButton = (TextView) bindings[5];
        // close_button is the only ImageView, and the other five slots are cast to TextView. A
        // layout view of another type would throw ClassCastException.
        this.closeButton = (ImageView) bindings[6];
        invalidateAll();
    }
}
