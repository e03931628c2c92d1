/*
 * Wraps the app's adapter in MirroredAdapter, which serves pager page i from adapter page count −
 * 1 − i, and translates every position crossing the public API back the same way, so callers and
 * page listeners see only adapter positions. Listeners are wrapped on add and remembered in a map
 * so they can be removed. The wrapper follows the app adapter's data changes only while the pager
 * is attached to a window, and after a new adapter is set the pager jumps without animation to its
 * last page, which shows the adapter's first.
 */
package com.lorvavan.chat.ui.widgets.rtlviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager that lays its pages out right to left in a right-to-left locale: the adapter's
 * first page is the rightmost and swiping right goes forward. Page numbers (current item, page
 * listeners) stay the adapter's own.
 */
public class RtlViewPager extends ViewPager {

    /**
     * Each listener given to addOnPageChangeListener, mapped to the wrapper actually registered,
     * so removal can find the wrapper.
     */
    private final Map<OnPageChangeListener, OnPageChangeListener> mirroredListeners = new HashMap<>();
    /** Set while a new adapter is turned to its first page, which selects no page for the listeners. */
    private boolean turningToFirstPage;

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isRtl() {
        // Reads the layout direction from the configuration rather than this view's own, and only
        // setAdapter asks; a later direction change does not rewrap the current adapter.
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Turns an adapter position into the pager's and back (the same map both ways). */
    private int mirror(int position) {
        PagerAdapter adapter = super.getAdapter();
        // Example with 5 pages: adapter 0 is pager 4 and pager 1 is adapter 3. Without a mirrored
        // adapter, positions pass through unchanged.
        return adapter instanceof MirroredAdapter ? adapter.getCount() - 1 - position : position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = super.getAdapter();
        // The outgoing wrapper stops observing so the old app adapter no longer calls into it.
        if (old instanceof MirroredAdapter) {
            ((MirroredAdapter) old).observe(false);
        }
        boolean mirrored = adapter != null && isRtl();
        super.setAdapter(mirrored ? new MirroredAdapter(adapter) : adapter);
        if (mirrored) {
            turningToFirstPage = true;
            // Pager page count − 1 shows adapter page 0; the flag keeps this jump from reaching
            // listeners as a selection.
            super.setCurrentItem(adapter.getCount() - 1, false);
            turningToFirstPage = false;
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        // Callers get back the adapter they set, never the wrapper.
        return adapter instanceof MirroredAdapter ? ((MirroredAdapter) adapter).adapter : adapter;
    }

    @Override
    public int getCurrentItem() {
        return mirror(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(mirror(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(mirror(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // The wrapper checks isMirrored on each call, so a listener added before the adapter still
        // translates once the adapter is mirrored.
        OnPageChangeListener mirrored = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the left page and the fraction toward the next one; mirrored,
                // that left page is the adapter's later one. Example with 5 pages and width 1000:
                // pager 1 at offset 0.25 and 250 pixels becomes adapter 2 at 0.75 and 750. At
                // offset 0 the page itself is reported, since page p+1 may not exist.
                if (isMirrored() && positionOffset > 0f) {
                    // Between pager pages p and p+1 is between adapter pages mirror(p+1) and mirror(p).
                    listener.onPageScrolled(mirror(position + 1), 1f - positionOffset,
                            getWidth() - positionOffsetPixels);
                } else {
                    listener.onPageScrolled(mirror(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (!turningToFirstPage) {
                    listener.onPageSelected(mirror(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        mirroredListeners.put(listener, mirrored);
        super.addOnPageChangeListener(mirrored);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        // A listener that was never wrapped here is removed as given.
        OnPageChangeListener mirrored = mirroredListeners.remove(listener);
        super.removeOnPageChangeListener(mirrored != null ? mirrored : listener);
    }

    private boolean isMirrored() {
        return super.getAdapter() instanceof MirroredAdapter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching resumes observing, which also refreshes the pager for changes made while
        // detached.
        PagerAdapter adapter = super.getAdapter();
        if (adapter instanceof MirroredAdapter) {
            ((MirroredAdapter) adapter).observe(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops observing so the app adapter does not keep calling into this view.
        PagerAdapter adapter = super.getAdapter();
        if (adapter instanceof MirroredAdapter) {
            ((MirroredAdapter) adapter).observe(false);
        }
        super.onDetachedFromWindow();
    }

    /** The app's adapter seen from the other end. */
    private static final class MirroredAdapter extends PagerAdapter {
        final PagerAdapter adapter;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                // Re-announces each change of the app adapter, so the pager rereads the count and
                // item positions through the mirror.
                notifyDataSetChanged();
            }
        };
        private boolean observing;

        MirroredAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            observe(true);
        }

        /** Follows the app adapter's changes while on, catching up on any missed when turned on again. */
        void observe(boolean on) {
            // PagerAdapter's observable throws on registering an observer twice or unregistering
            // one that is not registered, so this flag guards both calls.
            if (on == observing) {
                return;
            }
            observing = on;
            if (on) {
                adapter.registerDataSetObserver(observer);
                notifyDataSetChanged();
            } else {
                adapter.unregisterDataSetObserver(observer);
            }
        }

        private int mirror(int position) {
            // Uses the current count, so the same adapter page lands on a different pager page
            // when the count changes.
            return getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, mirror(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, mirror(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            adapter.setPrimaryItem(container, mirror(position), object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            int position = adapter.getItemPosition(object);
            // An unchanged adapter index still moves in the pager when the count changes, so it is
            // reported as POSITION_NONE and the pager destroys and rebuilds that page;
            // POSITION_NONE passes through. Example: 3 pages grow to 4, and adapter page 0 moves
            // from pager 2 to pager 3.
            return position >= 0 ? mirror(position) : position == POSITION_UNCHANGED ? POSITION_NONE : position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(mirror(position));
        }

        @Override
        public float getPageWidth(int position) {
            return adapter.getPageWidth(mirror(position));
        }

        @Override
        public Parcelable saveState() {
            return adapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            adapter.restoreState(state, loader);
        }
    }
}
