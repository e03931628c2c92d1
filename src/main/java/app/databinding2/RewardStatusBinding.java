/*
 * Holds typed references to the 29 views of a card built from four repeated status blocks. Each
 * block has a container, a coin-count text, two tag background views, a tag image and divider
 * lines. No variables are bound. The public constructor collects the views with mapBindings. The
 * private constructor passes every slot, including the card root, to the superclass
 * RewardSmsLayoutBinding, clears the root's tag and requests a full rebind. executeBindings only
 * clears the pending flags.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RewardStatusBinding extends app.binding.RewardSmsLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 through 28 block by block. Slots 3 to 8 cover the first block, 9 to 15
        // the second, 16 to 22 the third and 23 to 28 the fourth. The second to fourth blocks each
        // add a connecting line before their tag views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.parau.videochat.R.id.layout_status, 1);
        sViewsWithIds.put(com.parau.videochat.R.id.reward_get_coins_desc, 2);
        sViewsWithIds.put(com.parau.videochat.R.id.layout_status_1, 3);
        sViewsWithIds.put(com.parau.videochat.R.id.text_coin_count_1, 4);
        sViewsWithIds.put(com.parau.videochat.R.id.status_tag1_bg_1, 5);
        sViewsWithIds.put(com.parau.videochat.R.id.status_tag1_bg_2, 6);
        sViewsWithIds.put(com.parau.videochat.R.id.image_status_tag_1, 7);
        sViewsWithIds.put(com.parau.videochat.R.id.line_1, 8);
        sViewsWithIds.put(com.parau.videochat.R.id.layout_status_2, 9);
        sViewsWithIds.put(com.parau.videochat.R.id.text_coin_count_2, 10);
        sViewsWithIds.put(com.parau.videochat.R.id.line_1_2, 11);
        sViewsWithIds.put(com.parau.videochat.R.id.status_tag2_bg_1, 12);
        sViewsWithIds.put(com.parau.videochat.R.id.status_tag2_bg_2, 13);
        sViewsWithIds.put(com.parau.videochat.R.id.image_status_tag_2, 14);
        sViewsWithIds.put(com.parau.videochat.R.id.line_2, 15);
        sViewsWithIds.put(com.parau.videochat.R.id.layout_status_3, 16);
        sViewsWithIds.put(com.parau.videochat.R.id.text_coin_count_3, 17);
        sViewsWithIds.put(com.parau.videochat.R.id.line_2_3, 18);
        sViewsWithIds.put(com.parau.videochat.R.id.status_tag3_bg_1, 19);
        sViewsWithIds.put(com.parau.videochat.R.id.status_tag3_bg_2, 20);
        sViewsWithIds.put(com.parau.videochat.R.id.image_status_tag_3, 21);
        sViewsWithIds.put(com.parau.videochat.R.id.line_3, 22);
        sViewsWithIds.put(com.parau.videochat.R.id.layout_status_4, 23);
        sViewsWithIds.put(com.parau.videochat.R.id.text_coin_count_4, 24);
        sViewsWithIds.put(com.parau.videochat.R.id.line_3_4, 25);
        sViewsWithIds.put(com.parau.videochat.R.id.status_tag4_bg_1, 26);
        sViewsWithIds.put(com.parau.videochat.R.id.status_tag4_bg_2, 27);
        sViewsWithIds.put(com.parau.videochat.R.id.image_status_tag_4, 28);
    }

    public RewardStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the highest slot, 28, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private RewardStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass groups views by kind, not by block, in this order: the four tag images,
        // the five linear layouts, six line views, the description text, the card root, eight tag
        // backgrounds, then the four coin-count texts. Each cast must stay aligned with that
        // order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            );
        // statusRoot is the card from slot 0. It is the only view here located by tag, so it is
        // the only one whose tag is cleared.
        this.statusRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones initial value with the one full-rebind bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every id is reported as set and none is stored.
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
            // The snapshot is taken under the lock for consistency with the setters' pattern,
            // although no view reads it.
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
