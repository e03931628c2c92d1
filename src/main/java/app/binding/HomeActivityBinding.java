/*
 * Stores the home screen's pager, bottom bar, notice view, entry container and loading view as
 * final fields. A subclass looks them up and passes them through the protected constructor in this
 * order, and the fields never change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.ui.widgets.BottomBar;
import com.lorvavan.chat.ui.widgets.NoticeView;

/** The home screen: the tab pages, the bottom bar, the notice view, the entry view and loading. */
public abstract class HomeActivityBinding extends LayoutBinding {
    public final HomeViewPager viewPager;
    public final BottomBar bottomBar;
    public final NoticeView noticeView;
    public final FrameLayout entryView;
    public final View loadingView;

    protected HomeActivityBinding(Object bindingComponent, View root, HomeViewPager viewPager,
            BottomBar bottomBar, NoticeView noticeView, FrameLayout entryView, View loadingView) {
        super(bindingComponent, root);
        this.viewPager = viewPager;
        this.bottomBar = bottomBar;
        this.noticeView = noticeView;
        this.entryView = entryView;
        this.loadingView = loadingView;
    }
}
