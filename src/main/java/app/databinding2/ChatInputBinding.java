/*
 * Holds thirteen views of a chat input bar: slot 0 is the LinearLayout root and slots 1 to 12 come
 * from sViewsWithIds. It passes every slot except the root to the base constructor and binds no
 * variables. Its dirty-flag cycle only tracks one full-refresh bit: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.SMSCountDownView;
import com.lorvavan.chat.utility.SwitchButton;
import com.parau.videochat.R;

public class ChatInputBinding extends ChatInputBindingBase {
    /**
     * Each value is the view's index in the array mapBindings fills, so the array size given in
     * the constructor, 13, must exceed the largest index, 12.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sms_count_down_view, 1);
        sViewsWithIds.put(R.id.message_control, 2);
        sViewsWithIds.put(R.id.ic_divide, 3);
        sViewsWithIds.put(R.id.toggle_btn, 4);
        sViewsWithIds.put(R.id.edit_text, 5);
        sViewsWithIds.put(R.id.send, 6);
        sViewsWithIds.put(R.id.talk, 7);
        sViewsWithIds.put(R.id.voice, 8);
        sViewsWithIds.put(R.id.keyboard, 9);
        sViewsWithIds.put(R.id.sticker, 10);
        sViewsWithIds.put(R.id.picture, 11);
        sViewsWithIds.put(R.id.gift, 12);
    }

    public final LinearLayout mboundView0;


    public ChatInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null,
                sViewsWithIds));
    }
    private ChatInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, not in slot order, so
        // each cast must stay matched to its slot when the layout changes.
        super(bindingComponent, root, 0, (EditText) bindings[5], (ImageButton) bindings[12], (ImageView) bindings[3],
                (ImageButton) bindings[9], (LinearLayout) bindings[2], (ImageButton) bindings[11],
                (ImageView) bindings[6], (SMSCountDownView) bindings[1], (ImageButton) bindings[10],
                (TextView) bindings[7], (SwitchButton) bindings[4], (ImageButton) bindings[8]);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        // The root's tag is cleared once the view is captured; the binding goes under its own key
        // on the next line.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x1 and requests a rebind, so hasPendingBindings reports true until that rebind
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // No variable is stored; the method answers true for every id it is given.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, a rebind only resets the flags, which turns hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
