/*
 * Holds the messages tab's views in final fields set once by a subclass constructor. The recharge
 * entry is kept as a plain View, so only generic view calls apply to it without a cast, and the
 * class adds no behaviour.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.lorvavan.chat.ui.widgets.MessageTabLayout;
import com.lorvavan.chat.ui.widgets.MessagesViewPager;

/** The messages tab: the tabs over the pager of lists, the recharge entry and a container. */
public abstract class MessagesFragmentBinding extends LayoutBinding {
    public final MessageTabLayout tabLayout;
    public final MessagesViewPager viewPager;
    public final View rechargeView;
    public final FrameLayout container;

    protected MessagesFragmentBinding(Object bindingComponent, View root, MessageTabLayout tabLayout,
            MessagesViewPager viewPager, View rechargeView, FrameLayout container) {
        super(bindingComponent, root);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.rechargeView = rechargeView;
        this.container = container;
    }
}
