/*
 * Builds a sticker cell by finding five views by id and turning five flags into view visibility.
 * Each setter stores its flag and passes its own bit to invalidate: 0x1 checked, 0x2 loading, 0x4
 * badge, 0x8 downloaded, 0x10 downloading. bind then updates only the views whose bit is set in
 * dirtyFlags. Loading and downloading share one progress bar, and it is shown when either of them
 * is true.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/sticker_item: finds its views and binds its variables. */
public class StickerItemBinding extends StickerItemBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers are used by the casts in the private constructor, so changing one
        // here means changing the matching cast too.
        sViewsWithIds.put(R.id.sticker_image, 1);
        sViewsWithIds.put(R.id.checked_mark, 2);
        sViewsWithIds.put(R.id.download_icon, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.badge, 5);
    }

    public StickerItemBinding(View view, DataBindingComponent bindingComponent) {
        // 6 is the highest slot (5) plus one, so bindings[5] is in range.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private StickerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor expects badge, checkedMark, downloadIcon, progressBar,
        // stickerImage, so the slots are read in the order 5, 2, 3, 4, 1 rather than in rising
        // order.
        super(bindingComponent, root, (View) bindings[5], (ImageView) bindings[2], (ImageView) bindings[3],
                (ProgressBar) bindings[4], (ImageView) bindings[1]);
        invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        // Each setter uses a distinct bit, so setting several flags before a bind marks each of
        // their views. For example, checked plus badge gives 0x1 | 0x4 = 0x5.
        invalidate(0x1L);
    }

    @Override
    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidate(0x2L);
    }

    @Override
    public void setShowBadge(boolean showBadge) {
        mShowBadge = showBadge;
        invalidate(0x4L);
    }

    @Override
    public void setDownloaded(boolean downloaded) {
        mDownloaded = downloaded;
        invalidate(0x8L);
    }

    @Override
    public void setDownloading(boolean downloading) {
        mDownloading = downloading;
        invalidate(0x10L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            // GONE rather than INVISIBLE, so a hidden mark takes up no space in the cell.
            checkedMark.setVisibility(mChecked ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Reads both flags, so loading=false with downloading=true still gives VISIBLE.
            // Clearing one flag hides the bar only when the other is false too.
            progressBar.setVisibility(mLoading || mDownloading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            badge.setVisibility(mShowBadge ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The test is inverted: a downloaded sticker hides its download icon, and one that is
            // not downloaded shows it.
            downloadIcon.setVisibility(mDownloaded ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Bit 0x10 runs the same expression as bit 0x2, so a change to either flag sets the
            // bar from both current values.
            progressBar.setVisibility(mLoading || mDownloading ? View.VISIBLE : View.GONE);
        }
    }
}
