/*
 * Keeps a circle indicator and a view pager of the widgets fragment layout as public final fields,
 * set once by a subclass through the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

/** The views of layout/video_widgets_fragment that the code reads. */
public abstract class VideoWidgetsFragmentBaseBinding extends LayoutBinding {
    public final CircleIndicator indicator;
    public final ViewPager viewPager;

    protected VideoWidgetsFragmentBaseBinding(Object bindingComponent, View root, CircleIndicator indicator,
            ViewPager viewPager) {
        super(bindingComponent, root);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
}
