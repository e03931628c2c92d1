/*
 * Finds a VIP pager page's icon, title and content by ID and passes them to
 * VipTopPagerBaseBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/vip_top_pager: finds its views. */
public class VipTopPagerBinding extends VipTopPagerBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }

    public VipTopPagerBinding(View view, DataBindingComponent bindingComponent) {
        // Four slots hold map indices 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private VipTopPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes icon, content, then title, so the slots go 1, 3, 2; passing 2 before 3
        // would put the title text in tvContent.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        invalidateAll();
    }
}
