/*
 * Binds a card layout that has no data variables: the constructor finds the card's ten child views
 * once, hands them to the base binding as fields, and registers itself on the root view. The only
 * state is mDirtyFlags. invalidateAll sets it and schedules a rebind. executeBindings then just
 * clears it, because no view here depends on data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.parau.videochat.R;

public class AnchorCardBinding extends app.binding.ViewItemCloudAnchorBinding  {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills. The array has 11
     * slots: slot 0 holds the layout's root and slots 1 to 10 hold these views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.card_view, 1);
        viewIdMap.put(R.id.iv_bg, 2);
        viewIdMap.put(R.id.tv_charms, 3);
        viewIdMap.put(R.id.tv_online, 4);
        viewIdMap.put(R.id.tv_anchor_name, 5);
        viewIdMap.put(R.id.ll_country, 6);
        viewIdMap.put(R.id.iv_country_flag, 7);
        viewIdMap.put(R.id.tv_country, 8);
        viewIdMap.put(R.id.ll_video, 9);
        viewIdMap.put(R.id.tv_video, 10);
    }
    public final RelativeLayout mboundView0;

    public AnchorCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    // bindings holds the layout's views at the indexes given in viewIdMap
    private AnchorCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order, not slot order. For example, slot
        // 7, the flag image, is the third view passed, and slot 6 is the fourth.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[6]
                , (FrameLayout) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, which leaves the view's tag free
        // for other code.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding. Here root is the constructor
        // parameter.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it marks everything as needing a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored for any id, yet every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a rebind only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
