/*
 * Wires the home screen's pager, bottom bar, notice view, entry container and loading view into
 * HomeActivityBinding. The views are looked up by id once, then cast and passed to the superclass
 * in slot order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.ui.widgets.BottomBar;
import com.lorvavan.chat.ui.widgets.NoticeView;

import com.parau.videochat.R;

/** Binds activity_home to HomeActivityBinding. */
public class ActivityHomeBinding extends HomeActivityBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.bottom_bar, 2);
        sViewsWithIds.put(R.id.notice_view, 3);
        sViewsWithIds.put(R.id.entry_view, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }

    public ActivityHomeBinding(View view, DataBindingComponent bindingComponent) {
        // Length 6 is the highest slot, 5, plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ActivityHomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast throws ClassCastException while the screen is being built if the view under
        // that id has a different type. The loading view is taken as a plain View, so any view
        // type fits that slot.
        super(bindingComponent, view,
                (HomeViewPager) bindings[1],
                (BottomBar) bindings[2],
                (NoticeView) bindings[3],
                (FrameLayout) bindings[4],
                (View) bindings[5]);
        invalidateAll();
    }
}
