/*
 * Binds the learn-more content: one mapper pass finds the confirm text and the close icon by ID
 * and keeps them in public final fields for callers to wire up.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/learn_more_content: the confirm and close buttons of the learn-more content. */
public class LearnMoreContentBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.confirm, 1);
        sViewsWithIds.put(R.id.close_button, 2);
    }

    public final TextView confirm;
    public final ImageView closeButton;

    public LearnMoreContentBinding(View view, DataBindingComponent bindingComponent) {
        // Size 3 because the ID map starts at index 1; confirm lands in slot 1 and the close icon
        // in slot 2, which the private constructor reads back.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private LearnMoreContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.confirm = (TextView) bindings[1];
        this.closeButton = (ImageView) bindings[2];
        invalidateAll();
    }
}
