/*
 * Looks up the message text, the close image and the pay and VIP text views of a
 * dialog_conis_not_enough view and exposes them as final fields, filled once in the private
 * constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/**
 * Binds dialog_conis_not_enough: not enough coins to send a message: the message, and close, pay and VIP
 * buttons.
 */
public class DialogConisNotEnoughBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message_text, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.pay_button, 3);
        sViewsWithIds.put(R.id.vip_button, 4);
    }

    public final TextView messageText;
    public final ImageView closeButton;
    public final TextView payButton;
    public final TextView vipButton;

    public DialogConisNotEnoughBinding(View view, DataBindingComponent bindingComponent) {
        // The slot count 5 is the highest index used in sViewsWithIds, 4, plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private DialogConisNotEnoughBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.messageText = (TextView) bindings[1];
        // close_button is cast to ImageView while the other three are TextViews. The layout must
        // use matching view types, or this cast throws.
        this.closeButton = (ImageView) bindings[2];
        this.payButton = (TextView) bindings[3];
        this.vipButton = (TextView) bindings[4];
        invalidateAll();
    }
}
