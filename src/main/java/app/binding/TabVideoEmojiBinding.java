/*
 * Finds a video-emoji tab's icon and lock images by id and binds one variable. setIcon stores the
 * icon string and marks bit 0x1, and bind passes the string to ImageLoader.load for the icon view
 * only when that bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

import app.notify.ImageLoader;

/** Built by the mapper over layout/tab_video_emoji: finds its views and binds its variables. */
public class TabVideoEmojiBinding extends TabVideoEmojiBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_tab_lock, 2);
    }

    public TabVideoEmojiBinding(View view, DataBindingComponent bindingComponent) {
        // 3 is the highest slot (2) plus one, so both image lookups stay in range.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private TabVideoEmojiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2]);
        invalidateAll();
    }

    @Override
    public void setIcon(String icon) {
        mIcon = icon;
        // Bit 0x1 is the only bit this binding uses, so every dirty pass comes from setIcon or the
        // full invalidation.
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            // bind does not touch ivTabLock, so the lock image's state is left to callers.
            ImageLoader.load(ivIcon, mIcon);
        }
    }
}
