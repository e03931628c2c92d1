package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.parau.videochat.R;

import tags.BindingTags;

public final class CoinPriceBinding extends CoinPriceBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are looked up by id. Slot 0 is the root LinearLayout, passed to the base as
        // coinsLayout.
        sViewsWithIds.put(R.id.iv_coins, 1);
        sViewsWithIds.put(R.id.tv_coins, 2);
        sViewsWithIds.put(R.id.price, 3);
    }

    public long mDirtyFlags = -1L;

    public CoinPriceBinding(View view, androidx.databinding.DataBindingComponent __internalComponent) {
        this(__internalComponent, view, ViewDataBinding.c0(__internalComponent, view, 4, null, sViewsWithIds));
    }

    private CoinPriceBinding(androidx.databinding.DataBindingComponent __internalComponent, View view, Object[] bindings) {
        super(__internalComponent, view, (LinearLayout)bindings[0], (TextView)bindings[3], (TextView)bindings[2]
        );
        this.coinsLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        Q();
    }

    @Override
    public void Q() {
        synchronized(this) {
                // Only bit 0x1 is ever set, so H() stays true from here until c() runs.
                mDirtyFlags = 1L;
        }
        f0();
    }

    @Override
    public boolean H() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean h0(int variableId, Object variable) {
        // No variables are declared, yet every variable id is accepted.
        return true;
    }

    @Override
    public boolean e0(int index, int fieldId, Object localFieldObj) {
        return false;
    }

    @Override
    public void c() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

}
