/*
 * Sizes and fills an image button inside a frame from three variables: imageRes, expanded and
 * width. Each setter stores its value, sets its own dirty bit (0x1, 0x2, 0x4), notifies observers
 * and requests a rebind. executeBindings then takes the flags and applies only the parts whose
 * bits, or the full-rebind bit 0x8, are set. The frame height follows expanded. The button's
 * layout width, and the value passed to ImageLoader.setLayoutHeight, follow width. The image
 * resource follows imageRes.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.notify.ImageLoader;

public class ImageButtonLayoutBinding extends AbstractImageButtonLayoutBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton imageButton;

    public ImageButtonLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Both the include map and the id map are null, so only the two tagged views are
        // collected: the frame at slot 0 and the button at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ImageButtonLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.frame.setTag(null);
        this.imageButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.imageButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is the full-rebind bit, which every mask in executeBindings includes so that
            // the first pass applies all three variables.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids of imageRes, expanded and width
        if (56 == variableId) {
            // The casts unbox, so a null value for any of the three ids throws
            // NullPointerException, and a value of another type throws ClassCastException.
            setImageRes((int) variable);
        }
        else if (31 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (55 == variableId) {
            setWidth((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike the other two setters, this one carries no override marker, so the superclass has no
     * setter for this variable.
     */
    public void setImageRes(int ImageRes) {
        this.mImageRes = ImageRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setWidth(int Width) {
        this.mWidth = Width;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int framelayoutLayoutHeight = 0;
        int imageRes = mImageRes;
        boolean expanded = mExpanded;
        int width = mWidth;

        // Bit 0x2 (expanded) or 0x8 (full rebind) recomputes the frame height. -2 is
        // ViewGroup.LayoutParams.WRAP_CONTENT and -1 is MATCH_PARENT, so setExpanded(true) gives
        // flags 0x2, 0x2 & 0xa is nonzero, and the frame wraps its content.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read expanded ? -2 : -1
            framelayoutLayoutHeight = expanded ? -2 : -1;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                ImageLoader.setLayoutHeight(this.frame, framelayoutLayoutHeight);
        }
        // Bit 0x4 (width) or 0x8 triggers this block. For example, setWidth(48) gives flags 0x4
        // and passes 48 both to ImageLoader.setLayoutHeight and into the layout params' width.
        // Because 0x4 & 0xa is zero, the frame is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
                ImageLoader.setLayoutHeight(this.imageButton, width);
                View imageButtonView = this.imageButton;
                android.view.ViewGroup.LayoutParams layoutParams = imageButtonView.getLayoutParams();
                layoutParams.width = width;
                // Setting the params back is what makes the view request a new layout; changing
                // the width field alone would not.
                imageButtonView.setLayoutParams(layoutParams);
        }
        // Bit 0x1 (imageRes) or 0x8 reloads the drawable, so a width or expanded change alone
        // never reloads the image.
        if ((dirtyFlags & 0x9L) != 0) {
                this.imageButton.setImageResource(imageRes);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageRes
        flag 1 (0x2L): expanded
        flag 2 (0x4L): width
        flag 3 (0x8L): null
        flag 4 (0x10L): expanded ? -2 : -1
        flag 5 (0x20L): expanded ? -2 : -1
    flag mapping end*/
}
