/*
 * Holds the online-anchor call offer's views in final fields: the anchor's head view, the dial
 * text, the call animation, and the call and close buttons. The public constructor finds them by
 * id, and the private one casts them into the fields and marks the binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavan.chat.module.match.MatchPageHeadView;

import com.parau.videochat.R;

/**
 * Binds anchor_online_layout: the online-anchor call offer: the anchor's head, the dial text, the call
 * animation and buttons.
 */
public class AnchorOnlineLayoutBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 follow the field order below.
        sViewsWithIds.put(R.id.anchor_view, 1);
        sViewsWithIds.put(R.id.dial_text, 2);
        sViewsWithIds.put(R.id.call_animation, 3);
        sViewsWithIds.put(R.id.call_button, 4);
        sViewsWithIds.put(R.id.close_button, 5);
    }

    public final MatchPageHeadView anchorView;
    public final TextView dialText;
    public final LottieAnimationView callAnimation;
    /**
     * Typed as plain View, so the layout may use any view type for these buttons without breaking
     * the cast.
     */
    public final View callButton;
    public final View closeButton;

    public AnchorOnlineLayoutBinding(View view, DataBindingComponent bindingComponent) {
        // Length 6 is the highest slot, 5, plus one; the mapping must sit in the this(...)
        // argument, since nothing may run before a constructor call.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private AnchorOnlineLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // super runs first, so the fields are set after it.
        super(bindingComponent, view);
        this.anchorView = (MatchPageHeadView) bindings[1];
        this.dialText = (TextView) bindings[2];
        this.callAnimation = (LottieAnimationView) bindings[3];
        this.callButton = (View) bindings[4];
        this.closeButton = (View) bindings[5];
        // Comes last, after all five fields are set.
        invalidateAll();
    }
}
