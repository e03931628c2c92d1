/*
 * Binds a list layout made of a MessageChatHeader and a RecyclerView, with no data variables. The
 * constructor finds both views by id, passes them to the base binding, keeps the root LinearLayout
 * in its own field, and registers itself on the root. invalidateAll and executeBindings only set
 * and clear mDirtyFlags, since nothing is bound to data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.parau.videochat.R;

public class ChatListBinding extends ChatListBaseBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 0 is the root and is not in this map, so mapBindings is given 3 slots: the root
        // plus these two ids.
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.recycle_view, 2);
    }
    /**
     * This field has the same name as the constructor parameter root. Inside the private
     * constructor, an unqualified root means the View parameter, not this field.
     */
    public final LinearLayout root;

    public ChatListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // bindings holds the layout's views at the indexes given in viewIdMap
    private ChatListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MessageChatHeader) bindings[1]
                , (RecyclerView) bindings[2]
                );
        // Slot 0 always holds the layout's root, so this cast names the same view as the root
        // parameter.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Stores the binding under the library's dataBinding key, so the binding can later be
        // looked up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: a full invalidate makes any finer bits
                // redundant.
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
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables; every id returns true and its value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a rebind only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
