/*
 * Wraps dialog_learn_more, whose only bound part is the included learn_more_content layout. It
 * forwards invalidation, pending checks and binding to that child binding, so the child refreshes
 * with its parent.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds dialog_learn_more: the VIP learn-more dialog: its content, which holds the close button. */
public class DialogLearnMoreBinding extends LayoutBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Records that the include learn_more_content, inflated from R.layout.learn_more_content,
        // lands in slot 1. The constructor reads it back from there as a LearnMoreContentBinding.
        sIncludes.setIncludes(0, new String[] {"learn_more_content"},
                new int[] {1},
                new int[] {R.layout.learn_more_content});
    }

    public final LearnMoreContentBinding contentLayout;

    public DialogLearnMoreBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private DialogLearnMoreBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.contentLayout = (LearnMoreContentBinding) bindings[1];
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The null check covers any call made before the constructor has assigned contentLayout.
        if (contentLayout != null) {
            contentLayout.invalidateAll();
        }
        super.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return super.hasPendingBindings() || (contentLayout != null && contentLayout.hasPendingBindings());
    }

    @Override
    protected void bind(long dirtyFlags) {
        if (contentLayout != null) {
            // This call ignores dirtyFlags, so any pending change in the child is applied whenever
            // this binding binds.
            executeBindingsOn(contentLayout);
        }
    }
}
