/*
 * Binds the loading layout: one mapper pass finds the animation view and the loading text by ID,
 * and both go to the base binding of the same simple name in another package.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.AppearLottieAnimationView;

import com.parau.videochat.R;

/** Built by the mapper over layout/loading: finds its views. */
public class LoadingBinding extends app.databinding2.LoadingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.loading_text, 2);
    }

    public LoadingBinding(View view, DataBindingComponent bindingComponent) {
        // The constructor below casts slots 1 and 2 from this map, in an array of size 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppearLottieAnimationView) bindings[1], (TextView) bindings[2]);
        invalidateAll();
    }
}
