package app.binding;

import android.view.View;
import android.widget.TextView;

/** The views of layout/layout_phone_bind_success that the bind dialog reads: the included reward page and the button. */
public abstract class PhoneBindSuccessBaseBinding extends LayoutBinding {
    public final PhoneBindedRewardPageBinding rewardPage;
    public final TextView actionButton;

    protected PhoneBindSuccessBaseBinding(Object bindingComponent, View root, PhoneBindedRewardPageBinding rewardPage,
            TextView actionButton) {
        super(bindingComponent, root);
        this.rewardPage = rewardPage;
        this.actionButton = actionButton;
    }
}
