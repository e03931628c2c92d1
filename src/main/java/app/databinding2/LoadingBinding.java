/*
 * Binding base for the loading layout that keeps its Lottie loading animation and its caption
 * text.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.binding.LayoutBinding;
import com.lorvavan.chat.ui.widgets.AppearLottieAnimationView;

/** The views of layout/loading that the code reads. */
public abstract class LoadingBinding extends LayoutBinding {
    public final AppearLottieAnimationView loadingView;
    public final TextView loadingText;

    protected LoadingBinding(Object bindingComponent, View root, AppearLottieAnimationView loadingView,
            TextView loadingText) {
        // LayoutBinding's constructor takes only the binding component and the root, so this class
        // passes no field count.
        super(bindingComponent, root);
        this.loadingView = loadingView;
        this.loadingText = loadingText;
    }
}
