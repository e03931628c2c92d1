/*
 * Holds the eight views of the message gift panel as public final fields, among them a TabLayout,
 * a ViewPager and a recharge area. LayoutMessageGiftBinding finds these views and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** The views of layout/layout_message_gift that the code reads. */
public abstract class LayoutMessageGiftBaseBinding extends LayoutBinding {
    public final ImageView closeButton;
    public final TextView gemCountsText;
    public final LinearLayout giftPanel;
    public final TextView guideText;
    public final TextView rechargeButton;
    public final FrameLayout rechargeContainer;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Parameters follow the alphabetical order of the fields. The three TextViews (gem count,
     * guide, recharge button) share a type, so only their position tells them apart.
     */
    protected LayoutMessageGiftBaseBinding(Object bindingComponent, View root, ImageView closeButton,
            TextView gemCountsText, LinearLayout giftPanel, TextView guideText, TextView rechargeButton,
            FrameLayout rechargeContainer, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root);
        this.closeButton = closeButton;
        this.gemCountsText = gemCountsText;
        this.giftPanel = giftPanel;
        this.guideText = guideText;
        this.rechargeButton = rechargeButton;
        this.rechargeContainer = rechargeContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
