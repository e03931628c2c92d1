/*
 * Abstract base binding for a match page header. It holds a title, a LottieAnimationView, two
 * BasicButtonLayout buttons and a MatchPageHeadView as final fields, each set once in the
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavan.chat.module.match.MatchPageHeadView;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;

public abstract class MatchHeadBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final BasicButtonLayout leftButton;
    public final MatchPageHeadView headView;
    public final BasicButtonLayout rightButton;
    public final TextView titleView;

    /**
     * The parameter order is title, animation, left button, head view, right button. The two
     * buttons share a type, so they must not be swapped.
     */
    public MatchHeadBinding(Object bindingComponent, View root,
        int localFieldCount
        , TextView titleView, LottieAnimationView animationView, BasicButtonLayout leftButton,
         MatchPageHeadView headView, BasicButtonLayout rightButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.animationView = animationView;
        this.leftButton = leftButton;
        this.headView = headView;
        this.rightButton = rightButton;
    }
}
