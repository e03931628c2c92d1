/*
 * Binds an image view and two variables: setVariable routes id 70 to setFixImageType and id 72 to
 * setSelectable, and each setter stores its value, calls notifyPropertyChanged with its id and
 * passes its own bit to invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds fix_image_item: a fixed-image choice in the camera's beauty panel. */
public class FixImageItemBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 1);
    }

    public final ImageView imageView;
    protected int fixImageType;
    protected boolean selectable;

    public FixImageItemBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private FixImageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.imageView = (ImageView) bindings[1];
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (70 == variableId) {
            // The Integer is unboxed to int, so a null value throws NullPointerException; the same
            // holds for the Boolean below.
            setFixImageType((Integer) variable);
        } else if (72 == variableId) {
            setSelectable((Boolean) variable);
        } else {
            // Other ids return false, leaving both fields unchanged.
            return false;
        }
        return true;
    }

    public void setFixImageType(int fixImageType) {
        this.fixImageType = fixImageType;
        notifyPropertyChanged(70);
        invalidate(0x1L);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyPropertyChanged(72);
        // 0x2 is separate from the 0x1 used for fixImageType, so a change to either can be told
        // apart in the dirty flags.
        invalidate(0x2L);
    }
}
