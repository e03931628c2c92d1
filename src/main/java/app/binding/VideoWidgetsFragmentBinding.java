/*
 * Finds the pager and the circle indicator by id and hands them to the base class. The table gives
 * the pager slot 1 and the indicator slot 2, but the base constructor takes the indicator first,
 * so the casts read slot 2 and then slot 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import com.parau.videochat.R;

/** Built by the mapper over layout/video_widgets_fragment: finds its views. */
public class VideoWidgetsFragmentBinding extends VideoWidgetsFragmentBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }

    public VideoWidgetsFragmentBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private VideoWidgetsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CircleIndicator) bindings[2], (ViewPager) bindings[1]);
        invalidateAll();
    }
}
