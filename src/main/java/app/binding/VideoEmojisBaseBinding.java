/*
 * Holds four views of the emoji panel layout as public final fields. They are filled once by the
 * protected constructor, which a subclass calls after it has looked the views up; nothing here
 * reads or changes them.
 */
package app.binding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** The views of layout/video_emojis that the code reads. */
public abstract class VideoEmojisBaseBinding extends LayoutBinding {
    public final View tabDivider;
    public final TabLayout tabLayout;
    public final View vTouch;
    public final ViewPager viewPager;

    protected VideoEmojisBaseBinding(Object bindingComponent, View root, View tabDivider, TabLayout tabLayout,
            View vTouch, ViewPager viewPager) {
        super(bindingComponent, root);
        this.tabDivider = tabDivider;
        this.tabLayout = tabLayout;
        this.vTouch = vTouch;
        this.viewPager = viewPager;
    }
}
