/*
 * Holds typed references to the 22 views of a chat input layout and binds no variables or
 * observables. The public constructor collects the views with mapBindings using the id-to-slot map
 * below. The private constructor passes all 22 slots, including the root, to the superclass in
 * that class's parameter order and then clears the root's tag. After that, the class only keeps
 * the bookkeeping for a pending rebind, and executeBindings writes nothing to any view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatInputBinding2 extends AbstractChatInputBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-one view ids map to slots 1 through 21. The 22 passed to mapBindings is that
        // highest slot plus one for the root at slot 0, so adding a view means growing both the
        // map and that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.parau.videochat.R.id.divider, 1);
        sViewsWithIds.put(com.parau.videochat.R.id.space, 2);
        sViewsWithIds.put(com.parau.videochat.R.id.fl_input, 3);
        sViewsWithIds.put(com.parau.videochat.R.id.toggle_btn, 4);
        sViewsWithIds.put(com.parau.videochat.R.id.edit_text, 5);
        sViewsWithIds.put(com.parau.videochat.R.id.talk, 6);
        sViewsWithIds.put(com.parau.videochat.R.id.send, 7);
        sViewsWithIds.put(com.parau.videochat.R.id.ll_toolbar, 8);
        sViewsWithIds.put(com.parau.videochat.R.id.translate, 9);
        sViewsWithIds.put(com.parau.videochat.R.id.voice, 10);
        sViewsWithIds.put(com.parau.videochat.R.id.keyboard, 11);
        sViewsWithIds.put(com.parau.videochat.R.id.video, 12);
        sViewsWithIds.put(com.parau.videochat.R.id.picture, 13);
        sViewsWithIds.put(com.parau.videochat.R.id.gift, 14);
        sViewsWithIds.put(com.parau.videochat.R.id.sticker, 15);
        sViewsWithIds.put(com.parau.videochat.R.id.layout_reply_list, 16);
        sViewsWithIds.put(com.parau.videochat.R.id.ll_reply_header, 17);
        sViewsWithIds.put(com.parau.videochat.R.id.btn_add_reply, 18);
        sViewsWithIds.put(com.parau.videochat.R.id.btn_edit_reply, 19);
        sViewsWithIds.put(com.parau.videochat.R.id.reply_recycleview, 20);
        sViewsWithIds.put(com.parau.videochat.R.id.empty_add_reply, 21);
    }

    public ChatInputBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ChatInputBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so the slots are scattered: slot 18 is
        // first and the root at slot 0 is twelfth. Each cast must stay in step with both this map
        // and that order, or the constructor throws ClassCastException or hands the superclass the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.Space) bindings[2]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (com.lorvavan.chat.utility.SwitchButton) bindings[4]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[10]
            );
        // inputLayout is the root from slot 0, stored by the superclass. Its tag is cleared here
        // because the root is located by tag rather than by id.
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the flags to the single full-rebind bit, discarding the all-ones value the
            // field starts with.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this class's own flags are checked, since the layout has no included bindings
            // whose state could be pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Any id is reported as set even though nothing is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, but no view depends on them, so the
            // pass ends there.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
