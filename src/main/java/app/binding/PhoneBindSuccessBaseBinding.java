package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The views of layout/layout_phone_bind_success that the code reads. */
public abstract class PhoneBindSuccessBaseBinding extends LayoutBinding {
    public final TextView actionButton;
    public final FrameLayout rewardPage;

    protected PhoneBindSuccessBaseBinding(Object bindingComponent, View root, TextView actionButton,
            FrameLayout rewardPage) {
        super(bindingComponent, root);
        this.actionButton = actionButton;
        this.rewardPage = rewardPage;
    }
}
