/*
 * Small view helpers: dp-to-pixel conversion, finding a view's content root and an overlay on it,
 * reading layout direction, mapping integer tint-mode codes to PorterDuff modes, and installing
 * window-insets listeners. doOnApplyWindowInsets records the view's relative padding once and
 * hands every insets callback a fresh copy of that record. A b_2 implementation can therefore add
 * inset values without them piling up across callbacks. It also makes sure an insets pass is
 * requested, at once if the view is attached or later through t_2 when it attaches.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import compat.ViewSupport;
import compat.WindowInsetsListener;
import compat.WindowInsetsWrapper;

import transition.OverlayWrapper;

public final class ViewUtils {

    public interface b_2 {
        WindowInsetsWrapper a(View view, WindowInsetsWrapper insets, RelativePadding relativePadding);
    }

    /**
     * Mutable start, top, end and bottom padding in layout-relative terms. The copy constructor
     * gives each insets callback its own instance to change.
     */
    public static final class RelativePadding {

        public int bottom;

        public int end;

        public int start;
        public int top;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        public RelativePadding(RelativePadding relativePadding) {
            this.start = relativePadding.start;
            this.top = relativePadding.top;
            this.end = relativePadding.end;
            this.bottom = relativePadding.bottom;
        }
    }

    public static float dpToPx(Context context, int i) {
        // 8 dp at density 2.0 gives 16.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) i, context.getResources().getDisplayMetrics());
    }

    /**
     * Looks up the content frame from the root view. If the root has none, it falls back to the
     * root itself when that root is a ViewGroup other than the view passed in, and otherwise
     * returns null.
     */
    public static ViewGroup getContentView(View view) {
        if (view == null) {
            return null;
        }
        View rootView = view.getRootView();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(android.R.id.content);
        if (viewGroup != null) {
            return viewGroup;
        }
        if (rootView == view || !(rootView instanceof ViewGroup)) {
            viewGroup = null;
        } else {
            viewGroup = (ViewGroup) rootView;
        }
        return viewGroup;
    }

    /**
     * Null when no content view can be found, so callers must check before using the overlay.
     */
    public static OverlayWrapper getOverlay(View view) {
        ViewGroup contentView = getContentView(view);
        return contentView != null ? new OverlayWrapper(contentView) : null;
    }

    public static boolean isLayoutRtl(View view) {
        if (ViewSupport.LayoutImpl.getLayoutDirection(view) == 1) {
            return true;
        }
        return false;
    }

    /**
     * Codes other than the six listed return the caller's default; for example, parseTintMode(7,
     * mode) returns mode.
     */
    public static PorterDuff.Mode parseTintMode(int i, PorterDuff.Mode mode) {
        if (i == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (i == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (i == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        switch (i) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return mode;
        }
    }

    public static void doOnApplyWindowInsets(View view, final b_2 insetsListener) {
        // Padding is read here, before any insets are applied, so it serves as the fixed base for
        // every later callback.
        final RelativePadding relativePadding = new RelativePadding(ViewSupport.LayoutImpl.getPaddingStart(view), view.getPaddingTop(), ViewSupport.LayoutImpl.getPaddingEnd(view), view.getPaddingBottom());
        WindowInsetsListener listener = new WindowInsetsListener() {
            @Override
            public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
                // Passing a copy keeps the base unchanged. Without the copy, each dispatch would
                // add the insets again on top of the previous result.
                return insetsListener.a(view, insets, new RelativePadding(relativePadding));
            }
        };
        ViewSupport.ListenerImpl.setOnApplyWindowInsetsListener(view, listener);
        // The insets request is made now if the view is attached; otherwise t_2 makes it once the
        // view attaches.
        if (ViewSupport.AttachImpl.isAttachedToWindow(view)) {
            ViewSupport.InsetsImpl.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new t_2());
        }
    }
}
