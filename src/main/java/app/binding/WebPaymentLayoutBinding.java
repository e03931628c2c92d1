/*
 * Binds the web payment page: the web view, the close button and an included billing progress
 * layout, which gets its own binding. invalidateAll, hasPendingBindings and bind each pass through
 * to that included binding so it stays in step with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/web_payment_layout, the fill-user-info page. */
public class WebPaymentLayoutBinding extends FillUserInfoBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits inside slot 0's view, the root, and its binding goes to slot 3, next to
        // web_view at 1 and iv_close at 2, so both arrays are sized 4.
        sIncludes.setIncludes(0, new String[] {"layout_billing_progress"},
                new int[] {3},
                new int[] {R.layout.layout_billing_progress});
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
    }

    public WebPaymentLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private WebPaymentLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (WebView) bindings[1], (View) bindings[2],
                (LayoutBillingProgressBinding) bindings[3]);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (loadingLayout != null) {
            loadingLayout.invalidateAll();
        }
        super.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return super.hasPendingBindings() || (loadingLayout != null && loadingLayout.hasPendingBindings());
    }

    @Override
    protected void bind(long dirtyFlags) {
        // dirtyFlags is not read; the only work is running the included layout's pending bindings.
        if (loadingLayout != null) {
            executeBindingsOn(loadingLayout);
        }
    }
}
