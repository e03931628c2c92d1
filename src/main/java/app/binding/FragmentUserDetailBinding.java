/*
 * Looks up the 28 views of the user detail page and keeps the shown user for its title. The id
 * table assigns slots 1 to 28, and the public constructor maps the root into an array of 29. The
 * private constructor casts each slot and passes it to the UserDetailAnchorBinding constructor in
 * that constructor's parameter order, not slot order. setUser stores the profile and marks dirty
 * bit 0x1, and bind then writes the name into the title bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.AnchorVideoListView;
import com.lorvavan.chat.ui.widgets.BannerLayout;
import com.lorvavan.chat.ui.widgets.ChatBarView;
import com.lorvavan.chat.ui.widgets.DetailGiftsView;
import com.lorvavan.chat.ui.widgets.Toolbar;

import com.parau.videochat.R;

/** Built by the mapper over layout/fragment_user_detail (a user's or an anchor's page): finds its views and binds its variables. */
public class FragmentUserDetailBinding extends UserDetailAnchorBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; each slot number is used
     * once, from 1 to 28.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.title_background, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.avatar_view, 4);
        sViewsWithIds.put(R.id.default_avatar_view, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.status_layout, 7);
        sViewsWithIds.put(R.id.status_dot, 8);
        sViewsWithIds.put(R.id.status_text, 9);
        sViewsWithIds.put(R.id.age_view, 10);
        sViewsWithIds.put(R.id.country_text, 11);
        sViewsWithIds.put(R.id.user_id_text, 12);
        sViewsWithIds.put(R.id.tycoon_text, 13);
        sViewsWithIds.put(R.id.sent_gifts_view, 14);
        sViewsWithIds.put(R.id.work_info_view, 15);
        sViewsWithIds.put(R.id.register_view, 16);
        sViewsWithIds.put(R.id.action_bar, 17);
        sViewsWithIds.put(R.id.video_chat_price_layout, 18);
        sViewsWithIds.put(R.id.tv_video_chat_price, 19);
        sViewsWithIds.put(R.id.received_gifts_view, 20);
        sViewsWithIds.put(R.id.btn_work_info, 21);
        sViewsWithIds.put(R.id.video_list_view, 22);
        sViewsWithIds.put(R.id.sight_mode_hidden_view, 23);
        sViewsWithIds.put(R.id.actions_placeholder, 24);
        sViewsWithIds.put(R.id.banner_layout, 25);
        sViewsWithIds.put(R.id.guide_container, 26);
        sViewsWithIds.put(R.id.talent_layout, 27);
        sViewsWithIds.put(R.id.tv_ext1, 28);
    }

    public FragmentUserDetailBinding(View view, DataBindingComponent bindingComponent) {
        // 29 is one past the highest slot, 28 (tv_ext1), so every id has room in the array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 29, null, sViewsWithIds));
    }

    private FragmentUserDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list. For example, the first view argument is
        // slot 17, the action bar as a ChatBarView, and the second is slot 10, the age view.
        // Reordering these or changing a slot number puts a view in the wrong field, or throws
        // ClassCastException when the types differ.
        super(bindingComponent, root, (ChatBarView) bindings[17], (TextView) bindings[10], (ImageView) bindings[4],
                (TextView) bindings[11], (ImageView) bindings[5], (View) bindings[6], (View) bindings[16],
                (ScrollView) bindings[1], (DetailGiftsView) bindings[14], (ImageView) bindings[8],
                (LinearLayout) bindings[7], (TextView) bindings[9], (View) bindings[2], (Toolbar) bindings[3],
                (TextView) bindings[13], (TextView) bindings[12], (View) bindings[15], (View) bindings[18],
                (TextView) bindings[19], (DetailGiftsView) bindings[20], (TextView) bindings[21],
                (AnchorVideoListView) bindings[22], (View) bindings[23], (View) bindings[24],
                (BannerLayout) bindings[25], (FrameLayout) bindings[26], (View) bindings[27], (TextView) bindings[28]);
        // This runs after every field is set, so a bind started from here finds the title bar in
        // place.
        invalidateAll();
    }

    @Override
    public void setUser(UserProfile user) {
        mUser = user;
        // Only bit 0x1 is marked, the flag that bind tests before touching the title bar.
        invalidate(0x1L);
    }

    /** The user's name stands in the title bar. */
    @Override
    protected void bind(long dirtyFlags) {
        // A null user leaves whatever name the title bar already shows; only a non-null profile
        // replaces it.
        if ((dirtyFlags & 0x1L) != 0 && mUser != null) {
            titleBar.setTargetName(mUser.getName());
        }
    }
}
