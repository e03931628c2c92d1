/*
 * Binds two strings, name and description, onto a layout: name becomes nameView's text, and
 * description is handed to ImageLoader.loadImage for avatarView. Each setter stores its value,
 * sets its own dirty bit (1 for name, 2 for description) and requests a rebind, while
 * invalidateAll sets bit 4. executeBindings snapshots and clears the bits, then updates only the
 * views those bits cover.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvavan.chat.ui.widgets.CircleCountDownView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.parau.videochat.R;

import app.notify.ImageLoader;

public class CountDownBinding extends AbstractCountDownBinding {

    // views
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    static {
        // count_down and tv_des are found by id into slots 3 and 4 of five. Slot 0 is the root,
        // and slots 1 and 2 come from the layout's binding tags.
        SPARSE_IDS.put(R.id.count_down, 3);
        SPARSE_IDS.put(R.id.tv_des, 4);
    }

    // variables
    public long mDirtyFlags = -1L;
    public final FrameLayout countRoot;

    public CountDownBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, SPARSE_IDS));
    }

    private CountDownBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindingComponents) {
        super(bindingComponent, rootView, 0, (CircleCountDownView) bindingComponents[3],
                (RoundedImageView) bindingComponents[1], (TextView) bindingComponents[4],
                (TextView) bindingComponents[2]);

        this.avatarView.setTag(null);
        this.countRoot = (FrameLayout)bindingComponents[0];
        this.countRoot.setTag(null);
        this.nameView.setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Id 45 is name and 25 is description; other ids return false. A non-String value fails
        // the cast.
        if (45 == variableId) {
            this.setName((String)value);
        } else if (25 == variableId) {
            this.setDescription((String)value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setName(String data) {
        //其实就是直接存到自己变量中了
        this.name = data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        //变更通知的上报
        this.notifyPropertyChanged(45);
        //刷新
        super.requestRebind();
    }

    @Override
    public void setDescription(String data) {
        //其实就是直接存到自己变量中了
        this.description = data;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        //变更通知的上报
        this.notifyPropertyChanged(25);
        //刷新
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String description = null;
        String username = null;
        long dirtyFlags = 0L;
        // Reading and zeroing in one locked block keeps a setter that runs mid-pass from being
        // lost, because its bit survives for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        description = this.description;
        username = this.name;
        // Mask 6 is description or invalidate, so changing only the name never reloads the image.
        long imageMask = 6L;
        long imageFlags = dirtyFlags & imageMask;
        if (imageFlags != 0L) {
            ImageLoader.loadImage(this.avatarView, description);
        }

        // Mask 5 is name or invalidate. Example: after setName alone, dirty is 1, so 1 & 6 is 0
        // and 1 & 5 is 1, and only the text is rewritten.
        if ((5L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, username);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
