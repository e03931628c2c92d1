package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import com.parau.videochat.R;

/**
 * Binds fragment_anchor_wait_mode_layout: waiting for an anchor: the wait-mode container, an animation,
 * and call and close buttons.
 */
public class FragmentAnchorWaitModeLayoutBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wait_mode_container, 1);
        sViewsWithIds.put(R.id.animation_view, 2);
        sViewsWithIds.put(R.id.call_button, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }

    public final FrameLayout waitModeContainer;
    public final LottieAnimationView animationView;
    public final View callButton;
    public final ImageView closeButton;

    public FragmentAnchorWaitModeLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private FragmentAnchorWaitModeLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.waitModeContainer = (FrameLayout) bindings[1];
        this.animationView = (LottieAnimationView) bindings[2];
        this.callButton = (View) bindings[3];
        this.closeButton = (ImageView) bindings[4];
        invalidateAll();
    }
}
