package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavan.chat.module.match.MatchPageHeadView;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;

/**
 * The views of fragment_anchor_wait_mode_layout, an anchor calling the user in wait mode: the
 * anchor's head, the status line, the accept animation, the cancel shown when connecting is slow,
 * and reject. The first commit's app/databinding2/CallPageBinding binds it.
 */
public abstract class FragmentAnchorWaitModeLayoutBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final BasicButtonLayout callButton;
    public final TextView statusText;
    public final BasicButtonLayout closeButton;
    public final MatchPageHeadView anchorView;

    protected FragmentAnchorWaitModeLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animationView, BasicButtonLayout callButton, TextView statusText,
            BasicButtonLayout closeButton, MatchPageHeadView anchorView) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.callButton = callButton;
        this.statusText = statusText;
        this.closeButton = closeButton;
        this.anchorView = anchorView;
    }
}
