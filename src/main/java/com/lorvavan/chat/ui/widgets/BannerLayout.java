/*
 * Shows caller-supplied views as swipeable pages in a ViewPager that fills this frame. setViews
 * copies the views, gives each a click handler that reports its index, and installs a fresh
 * adapter that hands the pager those same view objects as its pages. The click listener is read at
 * click time, so it may be set before or after setViews.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged banner (an anchor's video cover and album photos): one page per view given to
 * setViews, swiped through; a tap on a page tells the listener its index.
 */
public class BannerLayout extends FrameLayout {

    /**
     * Created in the constructor and added as the frame's only child, matching its size.
     */
    private final ViewPager pager;
    /**
     * The banner's own list of the pages, so later changes to the caller's list do not change the
     * pages shown.
     */
    private final List<View> views = new ArrayList<>();
    private ImageLoaderAdapter imageLoader;
    private OnBannerItemClickListener itemClickListener;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(ImageLoaderAdapter imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setViews(List<View> newViews) {
        views.clear();
        views.addAll(newViews);
        for (int i = 0; i < views.size(); i++) {
            // Each page captures its own position; with three views, a tap on the third reports
            // index 2.
            final int index = i;
            views.get(i).setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index);
                }
            });
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are their own keys, since instantiateItem returns the view itself, so an
                // identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = views.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Takes the page out of the container so it can be added again when the pager
                // comes back to it.
                container.removeView((View) object);
            }
        });
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Loads the banner's images; the pages given to setViews load their own. */
    public interface ImageLoaderAdapter {
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int index);
    }
}
