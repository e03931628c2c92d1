/*
 * Binds one row of the like list. The constructor pair finds fifteen views by id and hands them to
 * LikeItemBinding. setUser stores the user and marks bit 0x1 through LayoutBinding's invalidate,
 * and bind later reads that bit back to write the user's name into nameView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding2.LikeItemBinding;
import co.chatsdk.core.dao.User;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

import com.parau.videochat.R;

/** Built by the mapper over layout/item_like: finds its views and binds its variables. */
public class ItemLikeBinding extends LikeItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.avatar_view, 2);
        sViewsWithIds.put(R.id.user_info_layout, 3);
        sViewsWithIds.put(R.id.name_view, 4);
        sViewsWithIds.put(R.id.age_view, 5);
        sViewsWithIds.put(R.id.country_icon, 6);
        sViewsWithIds.put(R.id.country_name, 7);
        sViewsWithIds.put(R.id.status_layout, 8);
        sViewsWithIds.put(R.id.status_dot, 9);
        sViewsWithIds.put(R.id.status_text, 10);
        sViewsWithIds.put(R.id.price_layout, 11);
        sViewsWithIds.put(R.id.price_text, 12);
        sViewsWithIds.put(R.id.free_view, 13);
        sViewsWithIds.put(R.id.ivVideoCall, 14);
        sViewsWithIds.put(R.id.debug_view, 15);
    }

    public ItemLikeBinding(View view, DataBindingComponent bindingComponent) {
        // The array has sixteen slots for ids 1 to 15, and slot 0 is not read here. An id missing
        // from the layout leaves its slot null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private ItemLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[5], (RoundedImageView) bindings[2],
                (LinearLayout) bindings[1], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[15],
                (TextView) bindings[13], (TextView) bindings[4], (LinearLayout) bindings[11], (TextView) bindings[12],
                (ImageView) bindings[9], (LinearLayout) bindings[8], (TextView) bindings[10],
                (LinearLayout) bindings[3], (ImageView) bindings[14]);
        invalidateAll();
    }

    @Override
    public void setUser(User user) {
        mUser = user;
        // Only the bit is set here, and the name is read when the pass runs. So if user A and then
        // user B are set before it runs, only B's name is shown.
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            // This also runs on the first pass, because invalidateAll sets every bit; with no user
            // set yet, the name text is cleared to null.
            nameView.setText(mUser == null ? null : mUser.getName());
        }
    }
}
