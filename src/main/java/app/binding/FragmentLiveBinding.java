/*
 * Builds the binding for the live call page: mapBindings walks the layout once into a 63-slot
 * array, filling slots from the id map and from three included layouts, and the private
 * constructor casts every slot and hands the lot to AnimatedLayoutBinding. The included caller
 * info, connecting page and waiting page keep their own bindings, so invalidateAll,
 * hasPendingBindings and bind each forward to them. A change to the layout needs the id map, the
 * include table and the argument list kept in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavan.chat.module.live.view.CountDownView;
import com.lorvavan.chat.module.live.view.EmojisView;
import com.lorvavan.chat.module.live.view.GiftsView;
import com.lorvavan.chat.module.live.view.RechargeView;
import com.lorvavan.chat.module.live.view.VideoChatInputView;
import com.lorvavan.chat.ui.widgets.FloatLayout;
import com.lorvavan.chat.ui.widgets.RippleBackground;
import com.lorvavan.chat.ui.widgets.SwitchBox;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

import com.parau.videochat.R;

/** Binds fragment_live to AnimatedLayoutBinding. */
public class FragmentLiveBinding extends AnimatedLayoutBinding {
    /**
     * 63 slots span indexes 0 to 62; the include table is keyed by the slot of the view that
     * contains the includes.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(63);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The three includes sit under slot 0, the root, and their bindings land in slots 3, 29
        // and 30; names, slots and layout ids are matched by position across the three arrays, so
        // all three must keep the same length and order. Those slots are left out of the id map
        // below.
        sIncludes.setIncludes(0, new String[] {"view_user_item", "fragment_connecting", "fragment_waiting"},
                new int[] {3, 29, 30},
                new int[] {R.layout.view_user_item, R.layout.fragment_connecting, R.layout.fragment_waiting});
        sViewsWithIds.put(R.id.video_container, 1);
        sViewsWithIds.put(R.id.video_widget, 2);
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_call_time, 6);
        sViewsWithIds.put(R.id.iv_report, 7);
        sViewsWithIds.put(R.id.iv_menu, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
        sViewsWithIds.put(R.id.sb_blur, 10);
        sViewsWithIds.put(R.id.tv_blur, 11);
        sViewsWithIds.put(R.id.tv_gift_guide, 12);
        sViewsWithIds.put(R.id.rv_messages, 13);
        sViewsWithIds.put(R.id.bottom_bar, 14);
        sViewsWithIds.put(R.id.iv_message, 15);
        sViewsWithIds.put(R.id.iv_emoji, 16);
        sViewsWithIds.put(R.id.iv_gift, 17);
        sViewsWithIds.put(R.id.iv_camera_switch, 18);
        sViewsWithIds.put(R.id.slide_layout, 19);
        sViewsWithIds.put(R.id.prop_layout, 20);
        sViewsWithIds.put(R.id.iv_prop, 21);
        sViewsWithIds.put(R.id.input_view, 22);
        sViewsWithIds.put(R.id.emoji_view, 23);
        sViewsWithIds.put(R.id.gift_view, 24);
        sViewsWithIds.put(R.id.float_view, 25);
        sViewsWithIds.put(R.id.count_down_view, 26);
        sViewsWithIds.put(R.id.ripple_view, 27);
        sViewsWithIds.put(R.id.ripple_background, 28);
        // Numbering jumps from 28 to 31 because 29 and 30 are taken by includes.
        sViewsWithIds.put(R.id.connecting_background, 31);
        sViewsWithIds.put(R.id.primary_video_container, 32);
        sViewsWithIds.put(R.id.secondary_video_container, 33);
        sViewsWithIds.put(R.id.preview_container, 34);
        sViewsWithIds.put(R.id.surface_container, 35);
        sViewsWithIds.put(R.id.avatar_image, 36);
        sViewsWithIds.put(R.id.top_controls, 37);
        sViewsWithIds.put(R.id.iv_close, 38);
        sViewsWithIds.put(R.id.call_duration_view, 39);
        sViewsWithIds.put(R.id.coins_view, 40);
        sViewsWithIds.put(R.id.bottom_controls, 41);
        sViewsWithIds.put(R.id.iv_recharge, 42);
        sViewsWithIds.put(R.id.demand_gift_view, 43);
        sViewsWithIds.put(R.id.iv_demand_gift, 44);
        sViewsWithIds.put(R.id.tv_demand_desc, 45);
        // No id in the map points at slot 46, and the constructor does not read it.
        sViewsWithIds.put(R.id.gift_coins_view, 47);
        sViewsWithIds.put(R.id.recharge_view, 48);
        sViewsWithIds.put(R.id.emoji_container, 49);
        sViewsWithIds.put(R.id.emoji_panel, 50);
        sViewsWithIds.put(R.id.emojis_view, 51);
        sViewsWithIds.put(R.id.wait_mode_container, 52);
        sViewsWithIds.put(R.id.action_layout, 53);
        sViewsWithIds.put(R.id.animation_view, 54);
        sViewsWithIds.put(R.id.slide_view, 55);
        sViewsWithIds.put(R.id.state_view, 56);
        sViewsWithIds.put(R.id.tint_view, 57);
        sViewsWithIds.put(R.id.preview_layout, 58);
        sViewsWithIds.put(R.id.call_controls, 59);
        sViewsWithIds.put(R.id.panel, 60);
        sViewsWithIds.put(R.id.switch_box, 61);
        sViewsWithIds.put(R.id.anchor_panel, 62);
    }

    public FragmentLiveBinding(View view, DataBindingComponent bindingComponent) {
        // Passing sIncludes makes mapBindings build the include bindings during the same walk; the
        // other bindings here that have no includes pass null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 63, sIncludes, sViewsWithIds));
    }

    private FragmentLiveBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments run in slot order, so each cast's type must match the view found at that slot
        // or construction throws ClassCastException. Slots 58 to 62 are not cast to bindings but
        // wrapped in newly built ones around their views, with slots 60 and 61 both becoming
        // CallPanelBinding instances.
        super(bindingComponent, view,
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[2],
                (ViewUserItemBinding) bindings[3],
                (LinearLayout) bindings[4],
                (RoundedImageView) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (SwitchBox) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (RecyclerView) bindings[13],
                (LinearLayout) bindings[14],
                (ImageView) bindings[15],
                (ImageView) bindings[16],
                (ImageView) bindings[17],
                (ImageView) bindings[18],
                (FrameLayout) bindings[19],
                (FrameLayout) bindings[20],
                (ImageView) bindings[21],
                (VideoChatInputView) bindings[22],
                (EmojisView) bindings[23],
                (GiftsView) bindings[24],
                (FloatLayout) bindings[25],
                (CountDownView) bindings[26],
                (RippleBackground) bindings[27],
                (RippleBackground) bindings[28],
                (FragmentConnectingBinding) bindings[29],
                (FragmentWaitingBinding) bindings[30],
                (View) bindings[31],
                (FrameLayout) bindings[32],
                (FrameLayout) bindings[33],
                (FrameLayout) bindings[34],
                (FrameLayout) bindings[35],
                (ImageView) bindings[36],
                (LinearLayout) bindings[37],
                (ImageView) bindings[38],
                (TextView) bindings[39],
                (RechargeView) bindings[40],
                (LinearLayout) bindings[41],
                (ImageView) bindings[42],
                (LinearLayout) bindings[43],
                (ImageView) bindings[44],
                (TextView) bindings[45],
                // one gift panel: the call page reads it as giftView and giftsView
                (GiftsView) bindings[24],
                (RechargeView) bindings[47],
                (RechargeView) bindings[48],
                (FrameLayout) bindings[49],
                (EmojisView) bindings[50],
                (EmojisView) bindings[51],
                (FrameLayout) bindings[52],
                (View) bindings[53],
                (LottieAnimationView) bindings[54],
                (View) bindings[55],
                (View) bindings[56],
                (View) bindings[57],
                new CallPreviewBinding(bindingComponent, (View) bindings[58]),
                new CallControlsBinding(bindingComponent, (View) bindings[59]),
                new CallPanelBinding(bindingComponent, (View) bindings[60]),
                new CallPanelBinding(bindingComponent, (View) bindings[61]),
                new CallAnchorPanelBinding(bindingComponent, (View) bindings[62]),
                // the balance the page refreshes after a purchase is the coins view
                (RechargeView) bindings[40]);
        // Dispatches to the override below, which also reaches the included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each include is invalidated before this binding so the next pass rebinds it too; the
        // null checks skip any include slot that holds no binding.
        if (callerInfo != null) {
            callerInfo.invalidateAll();
        }
        if (connectingLayout != null) {
            connectingLayout.invalidateAll();
        }
        if (waitingLayout != null) {
            waitingLayout.invalidateAll();
        }
        super.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the three includes has it, so a caller
        // checking this binding also sees changes made only inside an include.
        return super.hasPendingBindings() || (callerInfo != null && callerInfo.hasPendingBindings()) || (connectingLayout != null && connectingLayout.hasPendingBindings()) || (waitingLayout != null && waitingLayout.hasPendingBindings());
    }

    @Override
    protected void bind(long dirtyFlags) {
        // dirtyFlags is not read; each pass runs the pending bindings of every non-null include
        // through executeBindingsOn, in the same order as invalidateAll.
        if (callerInfo != null) {
            executeBindingsOn(callerInfo);
        }
        if (connectingLayout != null) {
            executeBindingsOn(connectingLayout);
        }
        if (waitingLayout != null) {
            executeBindingsOn(waitingLayout);
        }
    }
}
