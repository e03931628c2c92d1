/*
 * Binds the chat screen layout. Twenty-six slots are filled from the view tree and handed to the
 * base class, and one of them holds the binding of an included dialog layout. That child binding
 * is the only observed field. A whole-object change in it sets bit 0x1, while invalidateAll sets
 * bit 0x2 and invalidates the child too. Pending work is reported while either binding has dirty
 * bits. executeBindings clears this binding's flags and then runs the child's pending bindings,
 * since this layout binds no expressions of its own.
 */
package app.databinding2;

import com.parau.videochat.R;

public class MessageChatBinding extends ChatFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the slot count. The dialog layout is included inside the view at slot 1, and its
        // binding sits at slot 2, where it is cast to CoinVipDialogBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1,
                new String[] {"consume_free_message_remain_dialog"},
                new int[] {2},
                new int[] { R.layout.consume_free_message_remain_dialog});
        // Slots 3 to 25 are found by view id. Slots 0 and 1 are tagged views, and slot 2 is the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.chat_footer, 5);
        sViewsWithIds.put(R.id.cv_reply_list, 6);
        sViewsWithIds.put(R.id.btn_reply_list, 7);
        sViewsWithIds.put(R.id.float_layout, 8);
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.tip_container, 10);
        sViewsWithIds.put(R.id.chat_header, 11);
        sViewsWithIds.put(R.id.gift_sticker_content, 12);
        sViewsWithIds.put(R.id.chat_gift, 13);
        sViewsWithIds.put(R.id.chat_sticker, 14);
        sViewsWithIds.put(R.id.recording_state_view, 15);
        sViewsWithIds.put(R.id.gesture_view, 16);
        sViewsWithIds.put(R.id.recordIconIv, 17);
        sViewsWithIds.put(R.id.recordPromptTv, 18);
        sViewsWithIds.put(R.id.count_down_view, 19);
        sViewsWithIds.put(R.id.count_down_time, 20);
        sViewsWithIds.put(R.id.webp_anim_view, 21);
        sViewsWithIds.put(R.id.hollow_layout1, 22);
        sViewsWithIds.put(R.id.hollow_layout2, 23);
        sViewsWithIds.put(R.id.transition_guide, 24);
        sViewsWithIds.put(R.id.guide_text, 25);
    }
    public final com.ytjojo.shadowlayout.ShadowLayout mboundView0;
    /**
     * The constructor's invalidateAll replaces the initial -1 with 0x2.
     */
    public long mDirtyFlags = -1L;    public MessageChatBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MessageChatBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, matched by case 0 in onFieldChange. The 25
        // arguments that follow are in the base class's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (com.lorvavan.chat.module.chat.footer.MessageChatUserFooter) bindings[5]
            , (com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView) bindings[13]
            , (com.lorvavan.chat.module.chat.header.MessageChatHeader) bindings[11]
            , (com.lorvavan.chat.module.chat.footer.sticker.EmojisView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.lorvavan.chat.ui.widgets.FloatLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (com.lorvavan.chat.ui.widgets.HollowLayout) bindings[22]
            , (com.lorvavan.chat.ui.widgets.HollowLayout) bindings[23]
            , (CoinVipDialogBinding) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[15]
            , (com.lorvavan.chat.module.chat.content.MessageChatRecycleView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Space) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[21]
            );
        // Slot 1 is the ShadowLayout that holds the include. Its binding tag is cleared once
        // mapping has placed it.
        this.mboundView0 = (com.ytjojo.shadowlayout.ShadowLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        // Lets the library look this binding up from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated together with this binding, so a full refresh also reaches the
        // included layout.
        billingBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding whose own flags are clear still reports pending work while its child has
        // changes it has not yet applied.
        if (billingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // only the included layout is observed
                CoinVipDialogBinding changed = (CoinVipDialogBinding) object;
                return onChangeModel(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the library's id for all properties, sets bit 0x1 and returns true to
     * request a rebind. Any other field id is ignored and returns false.
     */
    public final boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock makes clearing the flags atomic against onChangeModel, which sets bits under
        // the same lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass as this one.
        executeBindingsOn(billingBinding);
    }
}
