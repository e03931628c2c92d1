/*
 * Binds the coin price item layout, which has no variables and no expressions. It passes the root
 * LinearLayout and two TextViews to the base binding. Its dirty mask is set by invalidateAll and
 * cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

public final class CoinPriceBinding extends CoinPriceBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are looked up by id. Slot 0 is the root LinearLayout, passed to the base as
        // itemLayout.
        sViewsWithIds.put(R.id.iv_coins, 1);
        sViewsWithIds.put(R.id.tv_coins, 2);
        sViewsWithIds.put(R.id.price, 3);
    }

    /**
     * Every bit is set until the constructor's invalidateAll assigns 1.
     */
    public long mDirtyFlags = -1L;

    public CoinPriceBinding(View view, DataBindingComponent __internalComponent) {
        this(__internalComponent, view, mapBindings(__internalComponent, view, 4, null, sViewsWithIds));
    }

    private CoinPriceBinding(DataBindingComponent __internalComponent, View view, Object[] bindings) {
        // After the root at slot 0, the base gets slot 3 and then slot 2. The iv_coins view at
        // slot 1 is mapped but not passed on.
        super(__internalComponent, view, (LinearLayout)bindings[0], (TextView)bindings[3], (TextView)bindings[2]
        );
        this.itemLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, so hasPendingBindings() stays true from here until executeBindings() runs.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id, including unknown ones.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole bind; hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

}
