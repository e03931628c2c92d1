/*
 * Finds the dialog's five views once, when the binding is built. The static table maps each view
 * id to a slot from 1 to 5, and the public constructor has mapBindings fill a six-slot array from
 * the inflated tree. The private constructor casts each slot into a public final field. No
 * variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/**
 * Binds dialog_account_info: the account dialog: the user id and password, each with a copy button, and a
 * close icon.
 */
public class DialogAccountInfoBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_uid, 2);
        sViewsWithIds.put(R.id.view_copy_id, 3);
        sViewsWithIds.put(R.id.tv_password, 4);
        sViewsWithIds.put(R.id.view_copy_password, 5);
    }

    public final ImageView ivClose;
    public final TextView tvUid;
    /**
     * The copy targets are kept as plain View, so any widget type in the layout passes the cast.
     */
    public final View viewCopyId;
    public final TextView tvPassword;
    public final View viewCopyPassword;

    public DialogAccountInfoBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private DialogAccountInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.ivClose = (ImageView) bindings[1];
        this.tvUid = (TextView) bindings[2];
        this.viewCopyId = (View) bindings[3];
        this.tvPassword = (TextView) bindings[4];
        this.viewCopyPassword = (View) bindings[5];
        invalidateAll();
    }
}
