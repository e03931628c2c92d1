/*
 * Wires the payment history screen, whose loading indicator is an included layout with its own
 * binding. The include is declared in a static table, mapBindings creates the child binding in
 * slot 4, and the overrides below forward invalidation, pending checks and execution to that
 * child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds activity_payment_history to PaymentHistoryView. */
public class ActivityPaymentHistoryBinding extends PaymentHistoryView {
    /**
     * Five slots: 1 to 3 for plain views and 4 for the included loading layout.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Declares that the view at slot 0 includes R.layout.loading under the tag "loading", and
        // that its binding goes into slot 4.
        sIncludes.setIncludes(0, new String[] {"loading"},
                new int[] {4},
                new int[] {R.layout.loading});
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.web_container, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    public ActivityPaymentHistoryBinding(View view, DataBindingComponent bindingComponent) {
        // sIncludes is passed here, unlike the screens without includes, which pass null; without
        // it slot 4 would hold no LoadingBinding.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentHistoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (View) bindings[1],
                (FrameLayout) bindings[2],
                (WebView) bindings[3],
                (LoadingBinding) bindings[4]);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // loadingView is null-checked here and in the other overrides, so a missing child is
        // skipped instead of throwing.
        if (loadingView != null) {
            loadingView.invalidateAll();
        }
        super.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Counts the child's pending work too, so a change inside the loading layout alone still
        // reports that bindings are pending.
        return super.hasPendingBindings() || (loadingView != null && loadingView.hasPendingBindings());
    }

    @Override
    protected void bind(long dirtyFlags) {
        if (loadingView != null) {
            executeBindingsOn(loadingView);
        }
    }
}
