/*
 * Exposes a Lottie animation view and an OK text view of an inflated layout: the public
 * constructor maps their ids to slots 1 and 2 once and the private constructor casts them into
 * final fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import com.parau.videochat.R;

/**
 * Binds dialog_video_vip_subscribe_success: the VIP welcome after subscribing in a call: an animation and
 * OK.
 */
public class DialogVideoVipSubscribeSuccessBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.tv_ok, 2);
    }

    public final LottieAnimationView animationView;
    public final TextView tvOk;

    public DialogVideoVipSubscribeSuccessBinding(View view, DataBindingComponent bindingComponent) {
        // 3 is one past the highest slot; the view at animation_view must be a LottieAnimationView
        // or the cast throws ClassCastException.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogVideoVipSubscribeSuccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.animationView = (LottieAnimationView) bindings[1];
        this.tvOk = (TextView) bindings[2];
        invalidateAll();
    }
}
