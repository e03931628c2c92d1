/*
 * Exposes a text view and a close image of an inflated layout: the public constructor calls
 * mapBindings once, and the private one casts slot 1 to TextView and slot 2 to ImageView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds dialog_reward_sms_rule: the reward-SMS rules: the rule text and a close button. */
public class DialogRewardSmsRuleBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_text, 1);
        sViewsWithIds.put(R.id.close_button, 2);
    }

    public final TextView contentText;
    public final ImageView closeButton;

    public DialogRewardSmsRuleBinding(View view, DataBindingComponent bindingComponent) {
        // 3 is one past the highest slot in sViewsWithIds; slot 0 is not read, and a view of the
        // wrong type at either id throws ClassCastException.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogRewardSmsRuleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.contentText = (TextView) bindings[1];
        this.closeButton = (ImageView) bindings[2];
        invalidateAll();
    }
}
