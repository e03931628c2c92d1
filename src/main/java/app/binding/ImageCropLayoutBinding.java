/*
 * Finds the crop screen's image and its cancel and done buttons and keeps them as final fields.
 * The public constructor maps the root into a four-slot array with the id table, the private one
 * casts slots 1 to 3, and no variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/image_crop_layout: the picture to crop, cancel and done. */
public class ImageCropLayoutBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.crop_image, 1);
        sViewsWithIds.put(R.id.crop_cancel, 2);
        sViewsWithIds.put(R.id.crop_done, 3);
    }

    public final ImageView cropImage;
    public final TextView cropCancel;
    public final TextView cropDone;

    public ImageCropLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ImageCropLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        cropImage = (ImageView) bindings[1];
        // Cancel and done are both TextViews, so only the slot numbers keep them apart; swapping 2
        // and 3 would compile and swap the buttons.
        cropCancel = (TextView) bindings[2];
        cropDone = (TextView) bindings[3];
        invalidateAll();
    }
}
