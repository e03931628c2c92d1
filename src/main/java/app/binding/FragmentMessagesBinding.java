/*
 * Finds the tab layout, view pager, recharge view and container of the messages page by id and
 * passes them to MessagesFragmentBinding's constructor, then calls invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.MessageTabLayout;
import com.lorvavan.chat.ui.widgets.MessagesViewPager;

import com.parau.videochat.R;

/** Binds fragment_messages to MessagesFragmentBinding. */
public class FragmentMessagesBinding extends MessagesFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.recharge_view, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    public FragmentMessagesBinding(View view, DataBindingComponent bindingComponent) {
        // Five slots, 0 not read; slot 3 is passed as a plain View, so the recharge view's own
        // type is not checked here.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private FragmentMessagesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (MessageTabLayout) bindings[1],
                (MessagesViewPager) bindings[2],
                (View) bindings[3],
                (FrameLayout) bindings[4]);
        invalidateAll();
    }
}
