/*
 * Exposes the cancel and sign-in text views of an inflated layout; the public constructor calls
 * mapBindings once and the private constructor casts slots 1 and 2 to TextView before
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds dialog_tip_create_account: the visitor's create-account tip: cancel and sign in. */
public class DialogTipCreateAccountBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.sign_in_button, 2);
    }

    public final TextView cancelButton;
    public final TextView signInButton;

    public DialogTipCreateAccountBinding(View view, DataBindingComponent bindingComponent) {
        // 3 is one past the highest slot; slot 0 is not read, and a non-TextView at either id
        // throws ClassCastException.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogTipCreateAccountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.cancelButton = (TextView) bindings[1];
        this.signInButton = (TextView) bindings[2];
        invalidateAll();
    }
}
