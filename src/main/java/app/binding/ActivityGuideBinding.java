/*
 * Wires the guide screen's web view and loading animation into GuideBinding. The public
 * constructor collects the tagged views into an array, and the private one casts each slot to its
 * type and hands it up. It then marks everything for rebinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.AppearLottieAnimationView;

import com.parau.videochat.R;

/** Binds activity_guide to GuideBinding. */
public class ActivityGuideBinding extends GuideBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not read here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
    }

    public ActivityGuideBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ActivityGuideBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (WebView) bindings[1],
                (AppearLottieAnimationView) bindings[2]);
        invalidateAll();
    }
}
