/*
 * Looks up the background view and content container of a dialog_base view once, at construction,
 * and keeps them as final fields. The public constructor maps ids to array slots, and the private
 * one casts each slot to its view type.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds dialog_base: the full-screen dialog frame: the background and the content container. */
public class DialogBaseBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.content_container, 2);
    }

    public final View backgroundView;
    public final FrameLayout contentContainer;

    public DialogBaseBinding(View view, DataBindingComponent bindingComponent) {
        // Asks for 3 slots. Slot 0 is not read here, and slots 1 and 2 match the ids put into
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogBaseBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.backgroundView = (View) bindings[1];
        this.contentContainer = (FrameLayout) bindings[2];
        invalidateAll();
    }
}
