/*
 * Binds the profile header layout: one mapper pass fills an eight-slot array from seven IDs, and
 * the constructor passes the views to the base in the base's order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

import com.parau.videochat.R;

/** Built by the mapper over layout/mine_info_layout: finds its views. */
public class MineInfoLayoutBinding extends MineInfoLayoutBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_info_container, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.vip_badge, 4);
        sViewsWithIds.put(R.id.account_button, 5);
        sViewsWithIds.put(R.id.sign_in_button, 6);
        sViewsWithIds.put(R.id.profile_button, 7);
    }

    public MineInfoLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private MineInfoLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order example: account_button, index 5, goes first, and user_info_container, index 1,
        // goes sixth. Keep the map, the casts and the size 8 in step when adding a view.
        super(bindingComponent, root, (TextView) bindings[5], (RoundedImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[7], (TextView) bindings[6], (LinearLayout) bindings[1], (ImageView) bindings[4]);
        invalidateAll();
    }
}
