/*
 * Abstract binding base that keeps final references to a HeadView and an RtlViewPager from one
 * layout. The constructor passes the root view and local field count to ViewDataBinding, then
 * stores both views; there is no binding logic.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.HeadView;
import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class HeadViewPagerBinding extends ViewDataBinding {

    /**
     * 构造函数
     */
    public HeadViewPagerBinding(Object bindingComponent, View view, int localFieldCount,
                                HeadView headView, RtlViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);

        this.headView = headView;
        this.viewPager = viewPager;
    }

    public final HeadView headView;
    public final RtlViewPager viewPager;
}
