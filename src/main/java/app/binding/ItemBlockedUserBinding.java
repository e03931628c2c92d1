/*
 * Finds a blocked user's avatar, name and unblock button, and shows the name of the user it is
 * given. setUser stores the user and marks dirty bit 0x1, and bind then copies the name into the
 * name text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import co.chatsdk.core.dao.User;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

import com.parau.videochat.R;

/** Built by the mapper over layout/item_blocked_user: finds its views and binds its variables. */
public class ItemBlockedUserBinding extends BlockedUserItemView {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.unblock_button, 3);
    }

    public ItemBlockedUserBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ItemBlockedUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 go in as avatar, name and unblock button, the order the parent takes them.
        super(bindingComponent, root, (RoundedImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        invalidateAll();
    }

    @Override
    public void setUser(User user) {
        mUser = user;
        // Only bit 0x1 is marked, the one flag bind reacts to.
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            // A null user sets the text to null, clearing any earlier name; the avatar is not set
            // here.
            nameText.setText(mUser == null ? null : mUser.getName());
        }
    }
}
