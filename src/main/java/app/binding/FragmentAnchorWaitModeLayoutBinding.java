package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavan.chat.module.match.MatchPageHeadView;
import com.parau.videochat.R;

/**
 * Binds fragment_anchor_wait_mode_layout: an anchor calling the user in wait mode: the anchor's
 * head, the status line, the accept animation, the cancel shown when connecting is slow, and reject.
 */
public class FragmentAnchorWaitModeLayoutBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wait_mode_container, 1);
        sViewsWithIds.put(R.id.call_accept, 2);
        sViewsWithIds.put(R.id.call_cancel, 3);
        sViewsWithIds.put(R.id.call_reject, 4);
        sViewsWithIds.put(R.id.anchor_view, 5);
        sViewsWithIds.put(R.id.status_text, 6);
    }

    public final FrameLayout waitModeContainer;
    public final LottieAnimationView animationView;
    public final View callButton;
    public final ImageView closeButton;
    public final MatchPageHeadView anchorView;
    public final TextView statusText;

    public FragmentAnchorWaitModeLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private FragmentAnchorWaitModeLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.waitModeContainer = (FrameLayout) bindings[1];
        this.animationView = (LottieAnimationView) bindings[2];
        this.callButton = (View) bindings[3];
        this.closeButton = (ImageView) bindings[4];
        this.anchorView = (MatchPageHeadView) bindings[5];
        this.statusText = (TextView) bindings[6];
        invalidateAll();
    }
}
