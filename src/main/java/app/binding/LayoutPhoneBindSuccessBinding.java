package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/layout_phone_bind_success: finds its views. */
public class LayoutPhoneBindSuccessBinding extends PhoneBindSuccessBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reward_page, 1);
        sViewsWithIds.put(R.id.action_button, 2);
    }

    public LayoutPhoneBindSuccessBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private LayoutPhoneBindSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (FrameLayout) bindings[1]);
        invalidateAll();
    }
}
