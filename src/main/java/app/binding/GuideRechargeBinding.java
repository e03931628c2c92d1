/*
 * Stores the recharge and watch-more buttons as final fields. Both are TextViews, so a subclass
 * that passes them in the wrong order still compiles.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

/** The recharge guide: two buttons. */
public abstract class GuideRechargeBinding extends LayoutBinding {
    public final TextView btnRecharge;
    public final TextView btnWatchMore;

    protected GuideRechargeBinding(Object bindingComponent, View root, TextView btnRecharge,
            TextView btnWatchMore) {
        super(bindingComponent, root);
        this.btnRecharge = btnRecharge;
        this.btnWatchMore = btnWatchMore;
    }
}
