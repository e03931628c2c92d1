/*
 * Gives the VIP store screen references to its views, set once by a subclass: a pager with its
 * indicator, the SKU list, two buttons and an animation view. The class keeps no pager position or
 * selected SKU, so indicator updates and purchase clicks are handled by the code that reads these
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.ui.widgets.AppearLottieAnimationView;

/** The VIP store: the pager of benefits with its indicator, the SKU list and the buttons. */
public abstract class NewVipSubBinding extends LayoutBinding {
    public final ViewPager vipPager;
    public final LinearLayout indicatorLayout;
    public final RecyclerView skuList;
    public final TextView actionButton;
    public final ImageView closeButton;
    public final AppearLottieAnimationView lottieView;

    protected NewVipSubBinding(Object bindingComponent, View root, ViewPager vipPager,
            LinearLayout indicatorLayout, RecyclerView skuList, TextView actionButton, ImageView closeButton,
            AppearLottieAnimationView lottieView) {
        super(bindingComponent, root);
        this.vipPager = vipPager;
        this.indicatorLayout = indicatorLayout;
        this.skuList = skuList;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.lottieView = lottieView;
    }
}
