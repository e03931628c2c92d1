package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/**
 * Binds consume_free_message_remain_dialog: the bar of free messages left in a chat: the remaining text
 * and the detail, buy and VIP buttons.
 */
public class ConsumeFreeMessageRemainDialogBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.remain_text, 1);
        sViewsWithIds.put(R.id.detail_button, 2);
        sViewsWithIds.put(R.id.buy_button, 3);
        sViewsWithIds.put(R.id.vip_button, 4);
    }

    public final TextView remainText;
    public final TextView detailButton;
    public final TextView buyButton;
    public final TextView vipButton;

    public ConsumeFreeMessageRemainDialogBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ConsumeFreeMessageRemainDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.remainText = (TextView) bindings[1];
        this.detailButton = (TextView) bindings[2];
        this.buyButton = (TextView) bindings[3];
        this.vipButton = (TextView) bindings[4];
        invalidateAll();
    }
}
