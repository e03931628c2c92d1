/*
 * Exposes a preview container, a WaitModeLoadingView and a close image of an inflated layout; ids
 * map to slots 1 to 3 once in the public constructor and the private one casts each slot into its
 * field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.show.view.WaitModeLoadingView;

import com.parau.videochat.R;

/**
 * Binds dialog_wait_mode: the wait-mode preview: the camera preview under a loading animation, and a
 * close button.
 */
public class DialogWaitModeBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preview_container, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.close_button, 3);
    }

    /**
     * Field names differ from their ids (preview_container, loading_view); only the slot table
     * links them.
     */
    public final FrameLayout preview;
    public final WaitModeLoadingView loading;
    public final ImageView closeButton;

    public DialogWaitModeBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private DialogWaitModeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.preview = (FrameLayout) bindings[1];
        // The view at loading_view must be a WaitModeLoadingView or this cast throws
        // ClassCastException.
        this.loading = (WaitModeLoadingView) bindings[2];
        this.closeButton = (ImageView) bindings[3];
        invalidateAll();
    }
}
