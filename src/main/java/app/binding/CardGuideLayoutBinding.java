/*
 * Finds the guide button under the given view once and keeps it as a final TextView field. The
 * class declares no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds card_guide_layout: the card-swipe guide overlay and its button. */
public class CardGuideLayoutBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guide_button, 1);
    }

    public final TextView guideButton;

    public CardGuideLayoutBinding(View view, DataBindingComponent bindingComponent) {
        // Two slots are requested: the button's id maps to index 1 in the static table, and slot 0
        // is not read here.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private CardGuideLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.guideButton = (TextView) bindings[1];
        invalidateAll();
    }
}
