/*
 * Binds the phone-bind warning layout: one mapper pass over the root fills a four-slot array, and
 * the three views found by ID are handed to the base in its own order: close icon, request button,
 * reward text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/layout_phone_bind_warning: finds its views. */
public class LayoutPhoneBindWarningBinding extends PhoneBindWarningBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reward_text, 1);
        sViewsWithIds.put(R.id.btn_request, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }

    public LayoutPhoneBindWarningBinding(View view, DataBindingComponent bindingComponent) {
        // The map's indices start at 1, so a size of 4 covers its three IDs.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private LayoutPhoneBindWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        invalidateAll();
    }
}
